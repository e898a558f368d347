/*
 * Stand-in for the complaint backend (network/api/ApiService.java, also the consumer-service host
 * of ConsumerApiClient). JSON POSTs; image upload is multipart (?userId=, part fileOne/fileTwo) and
 * uploaded images are served under images/. In-memory state: complaint users (by mobile), their
 * saved service numbers, uploaded images, complaints with numbers, status history and ratings.
 * A complaint moves Pending -> In Progress -> Completed as time passes (the section office works
 * on it); the step is the system property backend.complaint.step.seconds (default 600).
 * Consumers come from the billing stand-in's register; offices are a small fixed table.
 */
package backend;

import static backend.Backends.obj;
import static backend.Backends.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ComplaintBackend {

    /** district, circle, section, officer mobile, e-mail, lat, lng; ids are derived from the index. */
    static final String[][] OFFICES = {
            {"Chennai", "Chennai Central", "Anna Salai", "9445000101", "ae.annasalai@power.example", "13.0827", "80.2707"},
            {"Madurai", "Madurai", "Main Bazaar", "9445000202", "ae.mainbazaar@power.example", "9.9252", "78.1198"},
            {"Coimbatore", "Coimbatore North", "Town Hall", "9445000303", "ae.townhall@power.example", "11.0168", "76.9558"},
    };
    /** complaint category id (as the app sends it) -> name; the app's complaint list matches these names. */
    static final Map<Integer, String> CATEGORIES = new LinkedHashMap<>();
    /** category id -> {subcategory id, name}... */
    static final Map<Integer, Object[]> SUBCATEGORIES = new HashMap<>();

    static {
        category(5, "Power Failure", 51, "No power supply in my house", 52, "No power supply in the street", 53, "Frequent interruption");
        category(2, "Meter Complaint", 21, "Meter not working", 22, "Meter burnt", 23, "Meter running fast");
        category(6, "Voltage Fluctuation", 61, "Low voltage", 62, "High voltage", 63, "Voltage fluctuation");
        category(1, "Payment or Billing Complaint", 11, "Wrong bill amount", 12, "Bill not received", 13, "Payment not updated");
        category(9, "Threat to Human Life", 91, "Live wire hanging low", 92, "Leaning pole", 93, "Open distribution box");
        category(10, "Theft of Power", 101, "Power theft", 102, "Unauthorised connection");
        category(8, "Fire", 81, "Fire in transformer", 82, "Fire in service line");
        category(41, "Conductor Snapping", 411, "Conductor snapped", 412, "Conductor sagging");
    }

    private static void category(int id, String name, Object... subcategories) {
        CATEGORIES.put(id, name);
        SUBCATEGORIES.put(id, subcategories);
    }

    public static final class Complaint {
        public String no, userId, type, description, landmark, street, serviceNo, image1, image2;  // no name: no photo
        public int category, subCategory, office, rating;
        public long created;
        public final List<String[]> history = new ArrayList<>();  // date, status, description
        public String status() { return history.stream().filter(h -> !h[1].startsWith("Rated")).reduce((a, b) -> b).get()[1]; }
    }

    interface Endpoint { Object handle(JsonObject body, HttpExchange ex) throws Exception; }

    final Map<String, String> users = new LinkedHashMap<>();             // userId -> mobile
    final Map<String, List<JsonObject>> services = new HashMap<>();     // userId -> saved service numbers
    public final Map<String, Complaint> complaints = new LinkedHashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, String[]> pendingImages = new HashMap<>();        // userId -> {image one, image two}
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final BillingBackend billing;
    private final long step = Long.getLong("backend.complaint.step.seconds", 600) * 1000;
    private int seq = 300000, ids = 5000;

    ComplaintBackend(String base, BillingBackend billing) {
        this.billing = billing;
        endpoints.put("loginforcomplaint/post", this::login);
        endpoints.put("view_profile/post", this::profile);
        endpoints.put("findConsumer/post", this::findConsumer);
        endpoints.put("findGIS/post", this::findGis);
        endpoints.put("subcategory/post", this::subcategories);
        endpoints.put("getServiceAcc/post", this::serviceAccounts);
        endpoints.put("saveServiceNo/post", this::saveService);
        endpoints.put("deleteServiceNo/post", this::deleteService);
        endpoints.put("fileUpload/uploadImageOne", (b, ex) -> upload(ex, 0));
        endpoints.put("fileUpload/uploadImageTwo", (b, ex) -> upload(ex, 1));
        endpoints.put("fileDelete/imageOne", (b, ex) -> deleteImage(b, 0));
        endpoints.put("fileDelete/imageTwo", (b, ex) -> deleteImage(b, 1));
        endpoints.put("complaint_post/post", this::postComplaint);
        endpoints.put("complaint_list/post", this::listComplaints);
        endpoints.put("complaint_history/post", this::history);
        endpoints.put("rateComplaint/post", this::rate);
    }

    void mount(HttpServer server, String prefix) {
        server.createContext(prefix, ex -> handle(ex, ex.getRequestURI().getPath().substring(prefix.length())));
    }

    private void handle(HttpExchange ex, String name) throws IOException {
        try {
            if (name.startsWith("images/")) {
                byte[] data;
                synchronized (this) {
                    data = images.get(name.substring("images/".length()));
                }
                if (data == null) Backends.send(ex, 404, "text/plain", "no such image");
                else Backends.send(ex, 200, "image/jpeg", data);
                return;
            }
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null) {
                Backends.send(ex, 404, "text/plain", "no such endpoint: " + name);
                return;
            }
            JsonObject body = null;
            if (!name.startsWith("fileUpload/")) {
                String text = new String(Backends.body(ex), StandardCharsets.UTF_8).trim();
                body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            }
            Object out;
            synchronized (this) {
                out = endpoint.handle(body, ex);
            }
            if (out instanceof Integer) {
                Backends.json(ex, (Integer) out, obj("message", "request refused"));
            } else {
                Backends.json(ex, 200, (JsonObject) out);
            }
        } catch (RuntimeException e) {
            Backends.json(ex, 400, obj("message", "bad request: " + e.getMessage()));
        } catch (Exception e) {
            Backends.json(ex, 500, obj("message", "server error: " + e));
        }
    }

    private static JsonObject status(String isError, String message) {
        return obj("iserror", isError, "message", message);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private String mobile(JsonObject body) {
        return users.get(str(body, "user_id"));
    }

    // ---- users, consumers, offices ----

    Object login(JsonObject body, HttpExchange ex) {
        String mobile = str(body, "mobile");
        if (!mobile.matches("\\d{10}")) return 400;
        String userId = users.entrySet().stream().filter(e -> e.getValue().equals(mobile)).map(Map.Entry::getKey)
                .findFirst().orElse(null);
        if (userId == null) {
            userId = String.valueOf(++ids);
            users.put(userId, mobile);
        }
        return obj("userId", userId, "mobileNo", mobile, "mobile", mobile, "flag", str(body, "flag"));
    }

    Object profile(JsonObject body, HttpExchange ex) {
        String mobile = mobile(body);
        if (mobile == null) return obj("profile", obj("iserror", "1"));
        List<JsonObject> saved = services.getOrDefault(str(body, "user_id"), List.of());
        String name = saved.isEmpty() ? "" : str(saved.get(0), "consumer_name");
        int space = name.lastIndexOf(' ');
        return obj("profile", obj("first_name", space < 0 ? name : name.substring(0, space),
                "last_name", space < 0 ? "" : name.substring(space + 1), "mobile", mobile, "email", "", "iserror", "0"));
    }

    Object findConsumer(JsonObject body, HttpExchange ex) {
        BillingBackend.Conn k;
        synchronized (billing) {
            k = billing.consumers.get(str(body, "consumer_no").trim());
        }
        if (k == null) return 404;
        JsonObject o = obj("consumer_name", k.name, "consumer_number", k.no, "consumer_tariff", k.tariff,
                "consumer_tariff_code", k.tariff.equalsIgnoreCase("DOMESTIC") ? "LA1A" : "LA5", "consumer_scheme", "LT",
                "consumer_address", k.address);
        return office(o, k.section);
    }

    /** Adds the office's ids (and names) to o. */
    private static JsonObject office(JsonObject o, int i) {
        String id = String.valueOf(i + 1);
        for (String key : new String[]{"district_id", "division_id", "circle_id", "sub_division_id", "section_id", "region_id"})
            o.addProperty(key, id);
        o.addProperty("district_name", OFFICES[i][0]);
        o.addProperty("section_name", OFFICES[i][2]);
        return o;
    }

    private static int nearest(double lat, double lng) {
        int best = 0;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < OFFICES.length; i++) {
            double dLat = lat - Double.parseDouble(OFFICES[i][5]), dLng = lng - Double.parseDouble(OFFICES[i][6]);
            double d = dLat * dLat + dLng * dLng;
            if (d < bestDistance) {
                bestDistance = d;
                best = i;
            }
        }
        return best;
    }

    Object findGis(JsonObject body, HttpExchange ex) {
        double lat = Double.parseDouble(str(body, "lat")), lng = Double.parseDouble(str(body, "ln"));
        int i = nearest(lat, lng);
        return office(obj("lat", str(body, "lat"), "ln", str(body, "ln"), "mobile", OFFICES[i][3], "email", OFFICES[i][4]), i);
    }

    Object subcategories(JsonObject body, HttpExchange ex) {
        int category = Integer.parseInt(str(body, "category_id"));
        Object[] subs = SUBCATEGORIES.get(category);
        if (subs == null) return obj("iserror", "1", "messaage", "Unknown category");
        JsonArray list = new JsonArray();
        for (int i = 0; i < subs.length; i += 2)
            list.add(obj("id", subs[i], "name", subs[i + 1]));
        return obj("iserror", "0", "messaage", "", "subcategory", list);
    }

    // ---- saved service numbers ----

    Object serviceAccounts(JsonObject body, HttpExchange ex) {
        JsonArray list = new JsonArray();
        services.getOrDefault(str(body, "user_id"), List.of()).forEach(list::add);
        return obj("data", list);
    }

    Object saveService(JsonObject body, HttpExchange ex) {
        String userId = str(body, "user_id"), no = str(body, "consumer_number").trim();
        if (!users.containsKey(userId)) return status("1", "User not found");
        if (no.isEmpty()) return status("1", "Enter the service number");
        synchronized (billing) {
            if (!billing.consumers.containsKey(no)) return status("1", "Service number not found");
        }
        List<JsonObject> saved = services.computeIfAbsent(userId, k -> new ArrayList<>());
        if (saved.stream().anyMatch(s -> str(s, "consumer_number").equals(no))) return status("1", "Service number already added");
        JsonObject item = body.deepCopy();
        item.addProperty("id", String.valueOf(++ids));
        item.addProperty("status", "1");
        saved.add(item);
        return status("0", "Service number " + no + " added");
    }

    Object deleteService(JsonObject body, HttpExchange ex) {
        String id = str(body, "id");
        for (List<JsonObject> saved : services.values())
            if (saved.removeIf(s -> str(s, "id").equals(id))) return status("0", "Service number deleted");
        return status("1", "Service number not found");
    }

    // ---- images ----

    /** Multipart body with one file part; the stored name is returned as the message. */
    Object upload(HttpExchange ex, int slot) throws IOException {
        String userId = Backends.form(ex.getRequestURI().getRawQuery()).getOrDefault("userId", "");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = Backends.body(ex);
        if (!users.containsKey(userId)) return status("1", "User not found");
        if (type == null || !type.contains("boundary=")) return 400;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.contains("filename=")) continue;
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            if (content.isEmpty()) return status("1", "Empty file");
            String headers = part.substring(0, headerEnd);
            String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
            String name = "u" + userId + "_" + (slot + 1) + "_" + System.nanoTime() + ext;
            images.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            String[] slots = pendingImages.computeIfAbsent(userId, k -> new String[2]);
            if (slots[slot] != null) images.remove(slots[slot]);
            slots[slot] = name;
            return status("0", name);
        }
        return status("1", "No file in the request");
    }

    Object deleteImage(JsonObject body, int slot) {
        String[] slots = pendingImages.get(str(body, "user_id"));
        if (slots == null || slots[slot] == null) return status("1", "No image to delete");
        images.remove(slots[slot]);
        slots[slot] = null;
        return status("0", "Image deleted");
    }

    // ---- complaints ----

    Object postComplaint(JsonObject body, HttpExchange ex) {
        String userId = str(body, "user_id");
        if (!users.containsKey(userId)) return obj("iserror", 1, "message", "User not found");
        int category, sub;
        try {
            category = Integer.parseInt(str(body, "category_id"));
            sub = str(body, "sub_category_id").isEmpty() ? 0 : Integer.parseInt(str(body, "sub_category_id"));
        } catch (NumberFormatException e) {
            return obj("iserror", 1, "message", "Select the complaint category");
        }
        if (!CATEGORIES.containsKey(category)) return obj("iserror", 1, "message", "Select the complaint category");
        Complaint c = new Complaint();
        c.serviceNo = str(body, "consumer_code");
        BillingBackend.Conn k;
        synchronized (billing) {
            k = billing.consumers.get(c.serviceNo);
        }
        String lat = str(body, "latitude"), lng = str(body, "longitude");
        if (k != null) c.office = k.section;
        else if (!lat.isEmpty() && !lng.isEmpty()) c.office = nearest(Double.parseDouble(lat), Double.parseDouble(lng));
        else return obj("iserror", 1, "message", "Give a service number or a location");
        c.no = String.valueOf(++seq);
        c.userId = userId;
        c.category = category;
        c.subCategory = sub;
        c.type = str(body, "Complaint_Type");
        c.description = str(body, "description");
        c.landmark = str(body, "LandMark");
        c.street = k != null ? k.address : str(body, "service_address");
        String[] slots = pendingImages.remove(userId);
        for (String key : new String[]{"image_1", "image_2"}) {
            String name = str(body, key).isEmpty() ? str(body, key.replace("image_", "image_name_")) : str(body, key);
            if (!images.containsKey(name)) continue;
            if (key.equals("image_1")) c.image1 = name; else c.image2 = name;
        }
        if (slots != null)  // uploaded but not named in the complaint: dropped
            for (String s : slots) if (s != null && !s.equals(c.image1) && !s.equals(c.image2)) images.remove(s);
        c.created = System.currentTimeMillis();
        c.history.add(new String[]{now(), "Pending", "Complaint registered and sent to " + OFFICES[c.office][2] + " section"});
        complaints.put(c.no, c);
        String phone = str(body, "Incoming_Phone").isEmpty() ? users.get(userId) : str(body, "Incoming_Phone");
        Backends.sms(outbox, phone, "Your complaint no " + c.no + " (" + CATEGORIES.get(category) + ") is registered.");
        return obj("iserror", 0, "message", "Complaint registered", "complaint_no", c.no);
    }

    /** Moves a complaint along with time: In Progress after one step, Completed after two. */
    private void advance(Complaint c) {
        String[][] steps = {{"In Progress", "Assigned to the section office staff"}, {"Completed", "Attended and closed"}};
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        for (int i = 0; i < steps.length; i++) {
            long at = c.created + step * (i + 1);
            String status = steps[i][0];
            if (System.currentTimeMillis() >= at && c.history.stream().noneMatch(h -> h[1].equals(status)))
                c.history.add(new String[]{f.format(new Date(at)), status, steps[i][1]});
        }
    }

    Object listComplaints(JsonObject body, HttpExchange ex) {
        String userId = str(body, "user_id");
        JsonArray list = new JsonArray();
        List<Complaint> mine = new ArrayList<>();
        for (Complaint c : complaints.values()) if (c.userId.equals(userId)) mine.add(c);
        Collections.reverse(mine);
        for (Complaint c : mine) {
            advance(c);
            list.add(obj("complaint_no", c.no, "complaint_type", CATEGORIES.get(c.category), "category", CATEGORIES.get(c.category),
                    "subCategory", subName(c.category, c.subCategory), "description", c.description, "street", c.street,
                    "landmark", c.landmark, "complaint_date", c.created, "status_name", c.status(),
                    "district", OFFICES[c.office][0], "circle", OFFICES[c.office][1], "section", OFFICES[c.office][2],
                    "image_1", c.image1, "image_2", c.image2));
        }
        return obj("complaint_list", list);
    }

    private static String subName(int category, int sub) {
        Object[] subs = SUBCATEGORIES.get(category);
        for (int i = 0; i < subs.length; i += 2) if (subs[i].equals(sub)) return (String) subs[i + 1];
        return "";
    }

    Object history(JsonObject body, HttpExchange ex) {
        Complaint c = complaints.get(str(body, "complaint_id"));
        if (c == null || !c.userId.equals(str(body, "user_id")))
            return obj("iserror", 1, "message", "Complaint not found", "complaint_history", new JsonArray());
        advance(c);
        JsonArray list = new JsonArray();
        for (String[] h : c.history) list.add(obj("history_date", h[0], "history_status", h[1], "history_description", h[2]));
        return obj("iserror", 0, "message", c.status(), "complaint_history", list);
    }

    Object rate(JsonObject body, HttpExchange ex) {
        Complaint c = complaints.get(str(body, "complaint_id"));
        if (c == null) return status("1", "Complaint not found");
        int rating;
        try {
            rating = (int) Double.parseDouble(str(body, "rating"));
        } catch (NumberFormatException e) {
            return status("1", "Give a rating from 1 to 5");
        }
        if (rating < 1 || rating > 5) return status("1", "Give a rating from 1 to 5");
        c.rating = rating;
        c.history.add(new String[]{now(), "Rated " + rating + "/5", "Rating by the consumer"});
        return status("0", "Thank you for rating complaint " + c.no);
    }
}
