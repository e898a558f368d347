/*
 * Stand-in for the billing backend (app/net/ApiService.java). Every call is a form POST whose single
 * field Qin holds the '|'-joined parameters encrypted by the app (app.core.SecureStrings); the answer
 * is the encrypted JSON of the model the app parses (BaseResponse: iserr 0 = done, 1 = refused with
 * message). Decrypting and encrypting go through the project's own SecureStrings at run time.
 * In-memory state: accounts (mobile, OTP, group of service numbers, session cookie), a register of
 * consumers with meter readings (bills are computed from them), payments through a stand-in gateway
 * page, receipts, e-mail, feedback.
 */
package backend;

import static backend.Backends.GSON;
import static backend.Backends.obj;
import static backend.Backends.round2;

import app.core.SecureStrings;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BillingBackend {

    /** The app versions this server knows as current and as the oldest still served (mappapp). */
    public int latestVersion = 52, minVersion = 50;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S", Locale.US);
    static final DateTimeFormatter MON = DateTimeFormatter.ofPattern("MM/yyyy", Locale.US);

    static final class Account {
        final String mobile;
        String otp, password, username;
        long otpTime;
        boolean active;
        final List<String> group = new ArrayList<>();
        final Map<String, String> profile = new HashMap<>();
        Account(String mobile) { this.mobile = mobile; }
    }

    static final class Conn {
        String no, name, address, tariff, meter, email = "";
        int section;
        double loadKw;
        final List<LocalDate> dates = new ArrayList<>();
        final List<Integer> readings = new ArrayList<>();
    }

    static final class Bill {
        int id, start, end, units;
        LocalDate read, due;
        double energy, fixed, tax, total;
    }

    static final class Payment {
        String trackId, mobile, bank, status = "PENDING", receiptNo = "", bankTxn = "", kiosk = "ONLINE";
        LocalDateTime time = LocalDateTime.now();
        final Map<String, Double> amounts = new LinkedHashMap<>();
        double charges;
        double total() { return amounts.values().stream().mapToDouble(Double::doubleValue).sum(); }
    }

    /** One call: decrypted parameters, the raw decrypted text and the session cookie. */
    static final class Call {
        String[] args;
        String raw, session, setCookie;
        String arg(int i) { return i < args.length ? args[i].trim() : ""; }
    }

    interface Endpoint { JsonObject handle(Call c) throws Exception; }

    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, Conn> consumers = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    public final List<String[]> feedback = new ArrayList<>();
    final List<String[]> claims = new ArrayList<>();
    /** Texts a real server would send by SMS (also printed). */
    public final List<String> outbox = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String base;
    private int seq = 1000;

    BillingBackend(String base) {
        this.base = base;
        endpoints.put("newuserapp", this::newUser);
        endpoints.put("resendotpapp", this::resendOtp);
        endpoints.put("confirmaccountapp", this::confirmAccount);
        endpoints.put("mappapp", this::login);
        endpoints.put("logoutmobapp", this::logout);
        endpoints.put("forgot", this::forgot);
        endpoints.put("changepwd", this::changePassword);
        endpoints.put("displayprofiledetailapp", this::profile);
        endpoints.put("editprofileapp", this::editProfile);
        endpoints.put("grouplistapp", this::groupList);
        endpoints.put("findconsapp", this::findConsumer);
        endpoints.put("addapp", this::addConsumer);
        endpoints.put("delapp", this::deleteConsumer);
        endpoints.put("mappafterbillapp", this::pendingBills);
        endpoints.put("billfetchapp", this::billFetch);
        endpoints.put("banklistapp", this::bankList);
        endpoints.put("bankurlapp", this::bankUrl);
        endpoints.put("receiptmobapp", this::receipt);
        endpoints.put("receiptlistapp", this::receiptList);
        endpoints.put("transchkapp", this::transactions);
        endpoints.put("billstatusmobapp", this::billStatus);
        endpoints.put("uemaildetail", this::emailDetail);
        endpoints.put("uemail", this::updateEmail);
        endpoints.put("feedbackapp", this::feedback);
        endpoints.put("billcalmobapp", this::billCalculator);
        endpoints.put("regcomplaintapp", this::registerClaim);
        seed("012340001001", "R. Kumar", "12, Anna Salai, Chennai 600002", "DOMESTIC", 0, 0, 140, 35);
        seed("012340001002", "S. Lakshmi", "4, Lake View Road, Chennai 600033", "DOMESTIC", 0, 0, 260, 20);
        seed("045670002001", "Meena Stores", "88, Main Bazaar, Madurai 625001", "COMMERCIAL", 1, 5, 420, 15);
        seed("078900003001", "K. Ravi", "3, Temple Street, Coimbatore 641001", "DOMESTIC", 2, 0, 90, 30);
    }

    void mount(HttpServer server, String prefix) {
        server.createContext(prefix, ex -> handle(ex, ex.getRequestURI().getPath().substring(prefix.length())));
    }

    private void handle(HttpExchange ex, String name) throws IOException {
        try {
            if (name.startsWith("gateway/") || name.endsWith(".php")) {
                gateway(ex, name);
                return;
            }
            Endpoint endpoint = endpoints.get(name);
            if (endpoint == null) {
                Backends.send(ex, 404, "text/plain", "no such endpoint: " + name);
                return;
            }
            Call call = new Call();
            String qin = Backends.form(new String(Backends.body(ex), StandardCharsets.UTF_8)).get("Qin");
            call.raw = qin == null ? "" : SecureStrings.decrypt(qin);
            if (call.raw == null) {
                Backends.send(ex, 400, "text/plain", "Qin could not be decrypted");
                return;
            }
            call.args = call.raw.split("\\|", -1);
            call.session = cookie(ex, "JSESSIONID");
            JsonObject out;
            synchronized (this) {
                out = endpoint.handle(call);
            }
            if (call.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", call.setCookie);
            Backends.send(ex, 200, "text/plain; charset=utf-8", SecureStrings.encryptAll(GSON.toJson(out)));
        } catch (Exception e) {
            Backends.send(ex, 500, "text/plain", "server error: " + e);
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String part : header.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) return p.substring(name.length() + 1);
            }
        return null;
    }

    static JsonObject ok(String message, Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("iserr", 0);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject refuse(String message) {
        return obj("iserr", 1, "message", message);
    }

    private Account active(String mobile) {
        Account a = accounts.get(mobile);
        return a != null && a.active ? a : null;
    }

    /** The account of a mobile number, or of the user name it was signed up with. */
    private Account byUser(String id) {
        Account a = accounts.get(id);
        if (a != null) return a;
        for (Account b : accounts.values())
            if (id.equals(b.username)) return b;
        return null;
    }

    private String newOtp(Account a) {
        a.otp = String.format("%06d", random.nextInt(1_000_000));
        a.otpTime = System.currentTimeMillis();
        // The code is never delivered to a phone: Backends.sms only appends it to the in-memory
        // outbox and prints it, whereas the reply text tells the user that it was sent to the
        // mobile number.
        Backends.sms(outbox, a.mobile, a.otp + " is your OTP to verify your mobile number. It is valid for 10 minutes.");
        return a.otp;
    }

    // ---- identity ----

    JsonObject newUser(Call c) {
        String mobile = c.arg(0);
        if (!mobile.matches("\\d{10}")) return refuse("Enter a valid 10 digit mobile number");
        Account a = accounts.computeIfAbsent(mobile, Account::new);
        if (!c.arg(1).isEmpty()) a.username = c.arg(1);
        newOtp(a);
        return ok("OTP sent to your mobile number");
    }

    JsonObject resendOtp(Call c) {
        Account a = byUser(c.arg(0));
        if (a == null) return refuse("Mobile number not registered");
        newOtp(a);
        return ok("OTP sent again");
    }

    JsonObject confirmAccount(Call c) {
        Account a = byUser(c.arg(0));
        if (a == null) return refuse("Mobile number not registered");
        if (a.otp == null || !a.otp.equals(c.arg(1))) return refuse("Invalid OTP");
        if (System.currentTimeMillis() - a.otpTime > 10 * 60_000L) return refuse("OTP expired, please resend");
        a.otp = null;
        a.active = true;
        return ok("Your account is activated");
    }

    /** Login and version gate: verid 0 = up to date, 1 = optional update, 2 = forced update. */
    JsonObject login(Call c) {
        Account a = active(c.arg(0));
        if (a == null) return refuse("Mobile number not registered");
        int version;
        try {
            version = Integer.parseInt(c.arg(1));
        } catch (NumberFormatException e) {
            version = 0;
        }
        String verId = version >= latestVersion ? "0" : version >= minVersion ? "1" : "2";
        String verMsg = verId.equals("0") ? "" : verId.equals("1")
                ? "A new version of the app is available" : "This version is no longer supported. Please update the app";
        String session = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(session, a.mobile);
        c.setCookie = "JSESSIONID=" + session + "; Path=/";
        return ok("Login successful", "andver", String.valueOf(latestVersion), "verid", verId, "vermsg", verMsg,
                "mobno", a.mobile, "serviceno", a.group.isEmpty() ? "" : a.group.get(0),
                "emailid", a.profile.getOrDefault("emailid", ""), "firstname", a.profile.getOrDefault("fname", ""));
    }

    JsonObject logout(Call c) {
        if (c.session == null || sessions.remove(c.session) == null) return refuse("No active session");
        return ok("Logged out");
    }

    JsonObject forgot(Call c) {
        Account a = active(c.arg(0));
        if (a == null) return refuse("Mobile number not registered");
        a.password = Long.toString(Math.abs(random.nextLong()), 36).substring(0, 8);
        Backends.sms(outbox, a.mobile, "Your new password is " + a.password);
        return ok("A new password has been sent to your registered mobile number");
    }

    JsonObject changePassword(Call c) {
        Account a = active(c.arg(0));
        if (a == null) return refuse("User not found");
        if (c.arg(1).length() < 6) return refuse("Password must have at least 6 characters");
        a.password = c.arg(1);
        return ok("Password changed");
    }

    private Account sessionAccount(Call c) {
        String mobile = c.session == null ? null : sessions.get(c.session);
        return mobile == null ? null : active(mobile);
    }

    JsonObject profile(Call c) {
        Account a = sessionAccount(c);
        if (a == null) return refuse("Session expired, please log in again");
        Map<String, String> p = a.profile;
        JsonObject detail = obj("firstName", p.get("fname"), "lastName", p.get("lname"), "emailId", p.get("emailid"),
                "dob", p.get("dob"), "gender", p.get("gender"), "marital", p.get("mstat"), "occupation", p.get("occupation"),
                "resAdd", p.get("radd"), "resPin", p.get("rpin"), "resState", p.get("rstate"), "resCountry", p.get("rcountry"),
                "mobileno", a.mobile);
        JsonArray list = new JsonArray();
        list.add(detail);
        return ok("", "editprofiledetail", list);
    }

    /** Parameters arrive as key=value texts. */
    JsonObject editProfile(Call c) {
        Account a = sessionAccount(c);
        if (a == null) return refuse("Session expired, please log in again");
        Map<String, String> values = new HashMap<>();
        for (String arg : c.args) {
            int i = arg.indexOf('=');
            if (i > 0) values.put(arg.substring(0, i), arg.substring(i + 1));
        }
        if (values.getOrDefault("fname", "").isEmpty()) return refuse("First name is required");
        String email = values.getOrDefault("emailid", "");
        if (!email.isEmpty() && !validEmail(email)) return refuse("Enter a valid e-mail address");
        a.profile.putAll(values);
        return ok("Profile updated");
    }

    // ---- consumers of a group ----

    JsonObject groupList(Call c) {
        Account a = active(c.arg(0));
        if (a == null) return refuse("Mobile number not registered");
        JsonArray list = new JsonArray();
        for (String no : a.group) {
            Conn k = consumers.get(no);
            list.add(obj("name", k.name, "address", k.address, "cuscode", k.no));
        }
        return ok("", "grouplist", list);
    }

    JsonObject findConsumer(Call c) {
        Conn k = consumers.get(c.arg(1));
        if (k == null) return refuse("Service number not found");
        // A number already in someone's group names that user (masked) and says so in msg.
        Account owner = accounts.values().stream().filter(a -> a.group.contains(k.no)).findFirst().orElse(null);
        String user = owner == null ? "" : owner.username != null && !owner.username.equals(owner.mobile)
                ? owner.username : "******" + owner.mobile.substring(owner.mobile.length() - 4);
        return ok("", "serviceno", k.no, "name", k.name, "address", k.address, "status", "Live",
                "registereduser", user, "msg", owner == null ? "" : "Service number already registered by " + user);
    }

    JsonObject addConsumer(Call c) {
        Account a = active(c.arg(0));
        if (a == null) return refuse("Mobile number not registered");
        Conn k = consumers.get(c.arg(1));
        if (k == null) return refuse("Service number not found");
        if (a.group.contains(k.no)) return refuse("Service number already added");
        a.group.add(k.no);
        return ok("Service number " + k.no + " added");
    }

    JsonObject deleteConsumer(Call c) {
        Account a = active(c.arg(0));
        if (a == null) return refuse("Mobile number not registered");
        if (!a.group.remove(c.arg(1))) return refuse("Service number is not in your list");
        return ok("Service number " + c.arg(1) + " deleted");
    }

    // ---- bills ----

    /**
     * Every consumer of the group. The message says whether the app may open the bill: none when an
     * amount is due, "NO PENDING BILL" when nothing is, otherwise why it cannot be opened now (a
     * payment of it is still at the gateway); the app shows such a message instead of the bill.
     */
    JsonObject pendingBills(Call c) {
        Account a = active(c.arg(0));
        if (a == null) return refuse("Mobile number not registered");
        JsonArray list = new JsonArray();
        int pending = 0;
        for (String no : a.group) {
            Conn k = consumers.get(no);
            double due = due(k);
            Bill b = last(k);
            Payment open = inProgress(k);
            String message = open != null
                    ? String.format(Locale.US, "Payment %s of Rs. %.2f is being processed. Please try again later", open.trackId, open.amounts.get(k.no))
                    : due <= 0 ? "NO PENDING BILL" : null;
            if (due > 0) pending++;
            list.add(obj("name", k.name, "service no", k.no, "amount", Math.max(due, 0), "duedate", b.due.format(DAY),
                    "address", k.address, "message", message));
        }
        return ok(pending + " bill(s) pending", "mapp", list);
    }

    /** A payment of the consumer's bill sent to the gateway in the last 15 minutes that has no result yet. */
    private Payment inProgress(Conn k) {
        for (Payment p : paymentsOf(k, false))
            if (p.status.equals("PENDING") && p.time.isAfter(LocalDateTime.now().minusMinutes(15))) return p;
        return null;
    }

    /** totcharges: due, the last bill, arrears, and 0 for a bill to pay or -2 when nothing is due (the app then takes an advance). */
    JsonObject billFetch(Call c) {
        Conn k = consumers.get(c.arg(1));
        if (k == null) return refuse("Service number not found");
        Bill b = last(k);
        double due = due(k);
        JsonObject bill = obj("cuscode", k.no, "cname", k.name, "address", k.address, "tariff", k.tariff,
                "tension", "LT", "meter_no", k.meter, "mobileno", c.arg(0), "billMonth", String.valueOf(b.read.getMonthValue()),
                "billYear", String.valueOf(b.read.getYear()), "billdate", b.read.format(DAY), "duedate", b.due.format(DAY),
                "amount", Math.max(due, 0), "balamount", due, "calamount", String.valueOf(b.total),
                "fc", String.valueOf(b.fixed), "cc", String.valueOf(b.energy), "etax", String.valueOf(b.tax),
                "et", String.valueOf(b.tax), "assunit", String.valueOf(b.units), "kwstart_meter", String.valueOf(b.start),
                "kwend_meter", String.valueOf(b.end), "billcycle", "Bi-monthly", "readstatus", "Normal", "rtype", "Actual",
                "billid", String.valueOf(b.id), "billno", k.no + "-" + b.id, "reason", due > 0 ? "Current bill" : "No amount due",
                "status", due > 0 ? "Unpaid" : "Paid", "advanceAmt", 0, "message", "",
                "pf", "0", "pfpenalty", "0", "md", "0", "mdpenalty", "0", "wd", "0", "kvahstart_meter", "0", "kvahend_meter", "0",
                "advanceamt", String.valueOf(round2(Math.max(-due, 0))), "adjustamt", "0");
        JsonArray details = new JsonArray();
        details.add(bill);
        JsonArray charges = new JsonArray();
        for (double v : new double[]{Math.max(due, 0), b.total, round2(Math.max(due - b.total, 0)), due > 0 ? 0 : -2}) charges.add(v);
        return ok("", "Paydetail", details, "totcharges", charges, "view", due > 0 ? 0 : 1);
    }

    // ---- payments ----

    JsonObject bankList(Call c) {
        return ok("", "Credit", banks("CC-VISA", "Visa credit card", "CC-MASTER", "Mastercard credit card"),
                "Debit", banks("DC-VISA", "Visa debit card", "DC-RUPAY", "RuPay debit card"),
                "Net", banks("NB-SBI", "State Bank net banking", "NB-HDFC", "HDFC net banking", "NB-ICICI", "ICICI net banking"),
                "Upi", banks("UPI", "UPI/QR"));
    }

    private static JsonArray banks(String... codeAndName) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < codeAndName.length; i += 2)
            list.add(obj("Code", codeAndName[i], "Description", codeAndName[i + 1], "image", ""));
        return list;
    }

    /** The parameter is the JSON of PayBillRequest {Paydetail: [ConsumerBill], Bank, Mob, mobno}. */
    JsonObject bankUrl(Call c) {
        JsonObject request = JsonParser.parseString(c.raw).getAsJsonObject();
        Payment p = new Payment();
        p.bank = Backends.str(request, "Bank");
        p.mobile = Backends.str(request, "mobno").isEmpty() ? Backends.str(request, "Mob") : Backends.str(request, "mobno");
        if (p.bank.isEmpty()) return refuse("Select a payment option");
        JsonArray billAmounts = new JsonArray();
        for (JsonElement e : request.getAsJsonArray("Paydetail")) {
            JsonObject bill = e.getAsJsonObject();
            Conn k = consumers.get(Backends.str(bill, "cuscode"));
            if (k == null) return refuse("Service number not found");
            double amount = number(bill, "amount") + number(bill, "advanceAmt");
            if (amount <= 0) return refuse("Amount must be more than zero");
            p.amounts.merge(k.no, amount, Double::sum);
            billAmounts.add(amount);
        }
        if (p.amounts.isEmpty()) return refuse("No bill selected");
        p.charges = round2(p.bank.startsWith("CC") ? p.total() * 0.01 : 0);
        p.trackId = "TRK" + (++seq);
        payments.put(p.trackId, p);
        JsonArray values = new JsonArray();
        values.add(obj("trackid", p.trackId));
        values.add(obj("amount", String.format(Locale.US, "%.2f", p.total() + p.charges)));
        // UPI hands the payment to a UPI app: its address names the payee, the amount and the track id.
        String url = p.bank.equals("UPI") ? String.format(Locale.US, "upi://pay?pa=biller@examplebank&pn=BILLER&tr=%s&am=%.2f&cu=INR",
                p.trackId, p.total() + p.charges) : base + "gateway/pay?trackid=" + p.trackId;
        return ok("", "url", url, "method", "POST", "values", values,
                "trackid", p.trackId, "billamt", billAmounts, "bcharges", String.format(Locale.US, "%.2f", p.charges),
                "totalamt", round2(p.total() + p.charges));
    }

    private static double number(JsonObject o, String key) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The gateway page, its result, and the return addresses the app watches for. */
    private void gateway(HttpExchange ex, String name) throws IOException {
        Map<String, String> q = Backends.form(ex.getRequestURI().getRawQuery());
        q.putAll(Backends.form(new String(Backends.body(ex), StandardCharsets.UTF_8)));
        // The receipt return address carries "receipt no|track id", encrypted, as its whole query.
        String raw = ex.getRequestURI().getRawQuery();
        if (!q.containsKey("trackid") && raw != null) {
            String[] back = String.valueOf(SecureStrings.decrypt(raw)).split("\\|");
            if (back.length > 1) q.put("trackid", back[1]);
        }
        Payment p;
        synchronized (this) {
            p = payments.get(q.getOrDefault("trackid", ""));
        }
        if (p == null) {
            Backends.send(ex, 404, "text/html", "<html><body>Unknown transaction</body></html>");
            return;
        }
        String page;
        if (name.equals("gateway/pay")) {
            page = String.format(Locale.US, "<html><body><h3>Payment gateway (stand-in)</h3><p>Transaction %s</p>"
                    + "<p>Amount Rs. %.2f (charges %.2f)</p><p><a id=\"pay\" href=\"result?trackid=%s&status=success\">Pay</a></p>"
                    + "<p><a id=\"cancel\" href=\"result?trackid=%s&status=failure\">Cancel</a></p></body></html>",
                    p.trackId, p.total() + p.charges, p.charges, p.trackId, p.trackId);
        } else if (name.equals("gateway/result")) {
            synchronized (this) {
                if (p.status.equals("PENDING")) complete(p, "success".equals(q.get("status")));
            }
            Backends.redirect(ex, base + (p.status.equals("SUCCESS")
                    ? "vpc_regupreceipt.php?" + SecureStrings.encryptAll(p.receiptNo, p.trackId) : "vpc_error.php?trackid=" + p.trackId));
            return;
        } else if (name.equals("vpc_regupreceipt.php")) {
            page = "<html><body>Payment successful. Receipt " + p.receiptNo + "</body></html>";
        } else {
            page = "<html><body>Payment failed for transaction " + p.trackId + "</body></html>";
        }
        Backends.send(ex, 200, "text/html; charset=utf-8", page);
    }

    /** Records the gateway's answer: a success lowers what is due and makes a receipt. */
    void complete(Payment p, boolean success) {
        p.time = LocalDateTime.now();
        p.status = success ? "SUCCESS" : "FAILED";
        p.bankTxn = "BT" + p.trackId.substring(3) + (System.currentTimeMillis() % 100000);
        if (success) p.receiptNo = "R" + (++seq);
    }

    JsonObject receipt(Call c) {
        Payment p = null;
        for (String arg : c.args) if (payments.containsKey(arg.trim())) p = payments.get(arg.trim());
        if (p == null) return refuse("Transaction not found");
        if (!p.status.equals("SUCCESS")) return refuse(p.status.equals("FAILED") ? "Payment failed" : "Payment not completed");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> e : p.amounts.entrySet()) {
            Conn k = consumers.get(e.getKey());
            list.add(obj("Receiptno", p.receiptNo, "Service no", k.no, "Name", k.name, "Bill Amount", e.getValue(),
                    "Amount debited", round2(p.total() + p.charges), "Bank transaction no", p.bankTxn, "Card type", p.bank,
                    "Bill mon/tear", last(k).read.format(MON), "Receipt date", p.time.format(STAMP),
                    "newsubsidy", "0", "oldsubsidy", "0", "totalsubsidy", "0"));
        }
        return ok("Payment successful", "receipt", list);
    }

    JsonObject receiptList(Call c) {
        Conn k = consumers.get(c.arg(1));
        if (k == null) return refuse("Service number not found");
        JsonArray list = new JsonArray();
        for (Payment p : paymentsOf(k, true))
            list.add(obj("receiptNo", p.receiptNo, "cname", k.name, "cuscode", k.no, "billamt", p.amounts.get(k.no),
                    "monyear", p.time.format(MON), "tdate", p.time.format(STAMP), "kioskNo", p.kiosk, "tranno", p.trackId,
                    "newsubsidy", "0", "oldsubsidy", "0", "totalsubsidy", "0"));
        return ok("", "receipt", list);
    }

    /** Transactions of one service number in the month of the given date (dd/MMM/yyyy or MM/yyyy). */
    JsonObject transactions(Call c) {
        Conn k = consumers.get(c.arg(1));
        if (k == null) return refuse("Service number not found");
        String date = c.arg(2);
        String month;
        try {
            month = date.matches("\\d{2}/\\d{4}") ? date
                    : LocalDate.parse(date, DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.US)).format(MON);
        } catch (RuntimeException e) {
            return refuse("Enter a valid month");
        }
        JsonArray list = new JsonArray();
        for (Payment p : paymentsOf(k, false)) {
            if (!p.time.format(MON).equals(month)) continue;
            list.add(obj("TRACKID", p.trackId, "RECEIPTNO", p.receiptNo, "CUSCODE", k.no, "CNAME", k.name,
                    "AMOUNT", p.amounts.get(k.no), "BNAME", p.bank, "COLLDT", p.time.format(STAMP),
                    "MON", String.valueOf(p.time.getMonthValue()), "YEAR", String.valueOf(p.time.getYear()),
                    "REMARKS", p.status.equals("SUCCESS") ? "Success" : p.status.equals("FAILED") ? "Failure" : "Pending",
                    "SUBSIDY", "0", "NEWSUBSIDY", "0", "OLDSUBSIDY", "0"));
        }
        if (list.size() == 0) return refuse("No transactions in " + month);
        return ok("", "transstatus", list);
    }

    /** Bills of a consumer, newest first, each with the payment that settled it (paid oldest first). */
    JsonObject billStatus(Call c) {
        Conn k = consumers.get(c.arg(1));
        if (k == null) return refuse("Service number not found");
        List<Bill> bills = bills(k);
        List<Payment> paid = paymentsOf(k, true);
        Collections.reverse(paid);
        JsonArray list = new JsonArray();
        int pi = 0;
        double left = paid.isEmpty() ? 0 : paid.get(0).amounts.get(k.no);
        List<JsonObject> rows = new ArrayList<>();
        for (Bill b : bills) {
            double need = b.total;
            Payment settled = null;
            while (need > 0.005 && pi < paid.size()) {
                double use = Math.min(need, left);
                need -= use;
                left -= use;
                settled = paid.get(pi);
                if (left <= 0.005 && ++pi < paid.size()) left = paid.get(pi).amounts.get(k.no);
            }
            boolean done = need <= 0.005;
            rows.add(obj("ID", String.valueOf(b.id), "READING_DATE", b.read.atStartOfDay().format(STAMP),
                    "END_METER_READING", String.valueOf(b.end), "CONSUNIT", b.units, "DUEDATE", b.due.atStartOfDay().format(STAMP),
                    "TOTAL_ASS_AMT", b.total, "FC", b.fixed, "ETAX", b.tax, "PFP", 0, "MDP", 0, "WD", 0, "ADJUST_AMT", 0,
                    "ADVANCE_AMT", 0, "METER_STATUS", "Normal", "REGION_CODE", String.valueOf(k.section),
                    "PAY_MODE", done && settled != null ? (settled.kiosk.equals("ONLINE") ? "Online" : "Counter") : "",
                    "RECEIPT_NO", done && settled != null ? settled.receiptNo : "",
                    "COLL_DATE", done && settled != null ? settled.time.format(STAMP) : "",
                    "COLL_AMT", done && settled != null ? settled.amounts.get(k.no) : 0));
        }
        Collections.reverse(rows);
        rows.forEach(list::add);
        return ok("", "billdetails", list);
    }

    // ---- e-mail, feedback, calculator, claims ----

    JsonObject emailDetail(Call c) {
        Conn k = consumers.get(c.arg(0));
        if (k == null) return refuse("Service number not found");
        JsonArray list = new JsonArray();
        if (!k.email.isEmpty()) list.add(obj("emailid", k.email, "iserr", 0));
        return ok("", "uemaildetail", list);
    }

    JsonObject updateEmail(Call c) {
        Conn k = consumers.get(c.arg(0));
        if (k == null) return refuse("Service number not found");
        if (!validEmail(c.arg(1))) return refuse("Enter a valid e-mail address");
        k.email = c.arg(1);
        return ok("Consumer Email has been updated");
    }

    JsonObject feedback(Call c) {
        if (!consumers.containsKey(c.arg(0))) return refuse("Service number not found");
        for (int i = 1; i < c.args.length; i++)
            if (!c.arg(i).matches("[0-5](\\.0)?")) return refuse("Ratings must be from 0 to 5");
        feedback.add(c.args);
        return ok("Thank you for your feedback");
    }

    /** Parameters: tariff, billing cycle (months), contracted load (kW), units (kWh), kVAh. */
    JsonObject billCalculator(Call c) {
        String tariff = c.arg(0);
        boolean domestic = tariff.equalsIgnoreCase("DOMESTIC");
        int months = c.arg(1).toLowerCase(Locale.US).contains("bi") || c.arg(1).equals("2") ? 2 : 1;
        int units, kvah;
        double load;
        try {
            units = Integer.parseInt(c.arg(3));
            load = domestic ? 0 : Double.parseDouble(c.arg(2));
            kvah = domestic ? 0 : Integer.parseInt(c.arg(4));
        } catch (NumberFormatException e) {
            return refuse("Enter valid numbers");
        }
        if (tariff.isEmpty()) return refuse("Select a tariff");
        if (units < 0) return refuse("Units cannot be negative");
        if (!domestic && (load <= 0 || load > 112)) return refuse("Contracted load must be between 0 and 112 kW");
        if (!domestic && kvah < units) return refuse("kVAh cannot be less than the units consumed");
        double[] ch = charges(tariff, units, kvah, months, load);
        double pf = kvah > 0 ? round2((double) units / kvah) : 1;
        JsonArray list = new JsonArray();
        list.add(obj("units", units, "kvah", kvah, "cc", ch[0], "fcost", ch[1], "etax", ch[2], "pfpenalty", ch[3],
                "pfread", pf, "totalcc", round2(ch[0] + ch[1]), "netamount", round2(ch[0] + ch[1] + ch[2] + ch[3]),
                "subsidy", 0, "newsubsidy", 0, "hsubsidy", 0, "gfcsubsidy", 0));
        return ok("", "transstatus", list);
    }

    JsonObject registerClaim(Call c) {
        Conn k = consumers.get(c.arg(0));
        if (k == null) return refuse("Service number not found");
        if (!c.arg(2).matches("\\d{10}")) return refuse("Enter a valid 10 digit mobile number");
        String ref = "C" + (++seq);
        claims.add(new String[]{ref, k.no, c.arg(1), c.arg(2), c.arg(3)});
        Backends.sms(outbox, c.arg(2), "Your request for service number " + k.no + " is registered. Reference " + ref);
        return ok("Your request is registered. Reference number " + ref);
    }

    // ---- rules: tariff, bills, dues ----

    /** {energy charges, fixed charges, electricity tax, power-factor penalty}. */
    static double[] charges(String tariff, int units, int kvah, int months, double loadKw) {
        if (tariff.equalsIgnoreCase("DOMESTIC")) {
            double[][] slabs = {{100, 0}, {200, 2.25}, {400, 4.5}, {500, 6}, {Double.MAX_VALUE, 8}};
            double energy = 0, below = 0;
            for (double[] slab : slabs) {
                double top = slab[0] == Double.MAX_VALUE ? slab[0] : slab[0] * months / 2.0;
                double inSlab = Math.max(0, Math.min(units, top) - below);
                energy += inSlab * slab[1];
                below = top;
            }
            return new double[]{round2(energy), 0, 0, 0};
        }
        double rate = tariff.equalsIgnoreCase("INDUSTRIAL") ? 7.5 : 8.0;
        double fixedRate = tariff.equalsIgnoreCase("INDUSTRIAL") ? 150 : 100;
        double energy = units * rate;
        double pf = kvah > 0 ? (double) units / kvah : 1;
        double penalty = pf < 0.9 ? energy * (0.9 - pf) : 0;
        return new double[]{round2(energy), round2(fixedRate * loadKw * months), round2(energy * 0.05), round2(penalty)};
    }

    List<Bill> bills(Conn k) {
        List<Bill> bills = new ArrayList<>();
        for (int i = 1; i < k.readings.size(); i++) {
            Bill b = new Bill();
            b.id = i;
            b.start = k.readings.get(i - 1);
            b.end = k.readings.get(i);
            b.units = b.end - b.start;
            b.read = k.dates.get(i);
            b.due = b.read.plusDays(20);
            double[] ch = charges(k.tariff, b.units, 0, 2, k.loadKw);
            b.energy = ch[0];
            b.fixed = ch[1];
            b.tax = ch[2];
            b.total = round2(ch[0] + ch[1] + ch[2] + ch[3]);
            bills.add(b);
        }
        return bills;
    }

    Bill last(Conn k) {
        List<Bill> bills = bills(k);
        return bills.get(bills.size() - 1);
    }

    /** Sum of all bills less all successful payments (negative = advance). */
    double due(Conn k) {
        double billed = bills(k).stream().mapToDouble(b -> b.total).sum();
        double paid = paymentsOf(k, true).stream().mapToDouble(p -> p.amounts.get(k.no)).sum();
        return round2(billed - paid);
    }

    /** Payments touching a consumer, newest first; only successful ones when asked. */
    List<Payment> paymentsOf(Conn k, boolean successOnly) {
        List<Payment> list = new ArrayList<>();
        for (Payment p : payments.values())
            if (p.amounts.containsKey(k.no) && (!successOnly || p.status.equals("SUCCESS"))) list.add(p);
        list.sort((a, b) -> b.time.compareTo(a.time));
        return list;
    }

    static boolean validEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    /** A consumer with five bimonthly readings ending ten days ago; all bills but the last were paid at a counter. */
    private void seed(String no, String name, String address, String tariff, int section, double loadKw, int units, int step) {
        Conn k = new Conn();
        k.no = no;
        k.name = name;
        k.address = address;
        k.tariff = tariff;
        k.section = section;
        k.loadKw = loadKw;
        k.meter = "M" + no.substring(no.length() - 6);
        LocalDate day = LocalDate.now().minusDays(10 + 60 * 4);
        int reading = 10000 + Integer.parseInt(no.substring(no.length() - 4));
        for (int i = 0; i < 5; i++, day = day.plusDays(60)) {
            k.dates.add(day);
            k.readings.add(reading);
            reading += units + step * i;
        }
        consumers.put(no, k);
        List<Bill> bills = bills(k);
        for (int i = 0; i < bills.size() - 1; i++) {
            Payment p = new Payment();
            p.trackId = "CNT" + (++seq);
            p.bank = "Counter";
            p.kiosk = "CNT-" + (section + 1);
            p.mobile = "";
            p.time = bills.get(i).read.plusDays(7).atTime(11, 30);
            p.amounts.put(no, bills.get(i).total);
            complete(p, true);
            p.time = bills.get(i).read.plusDays(7).atTime(11, 30);
            payments.put(p.trackId, p);
        }
    }
}
