package network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.complaint.ComplaintHistory;
import app.complaint.ComplaintHistoryInput;
import app.complaint.ComplaintHistoryResponse;
import app.complaint.ComplaintResponse;
import app.complaint.StatusMessage;
import app.complaint.UserInput;
import app.complaint.model.ComplaintData;
import app.complaint.model.ComplaintRequest;
import app.complaint.model.ConsumerDetails;
import app.complaint.model.DeleteConsumerRequest;
import app.complaint.model.FetchConsumerRequest;
import app.complaint.model.MobileLoginInput;
import app.complaint.model.RatingComplaint;
import app.complaint.model.ServiceAddInput;
import app.complaint.model.ServiceListInput;
import app.ui.AppConfig;

import backend.Backends;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Complaint calls through the app's clients and ApiService against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComplaintCallsTest {

    private static final String JSON = "application/json";
    private ApiService service;
    private String userId;

    @Before
    public void setUp() throws Exception {
        Backends.start();
        Context context = RuntimeEnvironment.getApplication();
        service = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        userId = service.loginForComplaint(JSON, JSON, new MobileLoginInput("1", "9000000010")).blockingFirst().getUserId();
    }

    @Test
    public void complaintWithPhotoGetsNumberHistoryAndRating() throws Exception {
        RequestBody photo = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3, 4});
        StatusMessage upload = service.uploadImageOne(userId, MultipartBody.Part.createFormData("fileOne", "photo.jpg", photo)).blockingFirst();
        assertEquals("0", upload.getStatus());
        String image = upload.getMessage();

        ServiceListInput input = new ServiceListInput("9000000010", "Android", "012340001001", "Near the temple", "PF", "PF",
                userId, "1", "5", "1", "1", "1", "1", "1", "1", "No supply since morning", image, "", "", "", "", image, "", "Android",
                "R. Kumar", "Chennai", "", "");
        ComplaintResponse posted = service.postComplaint(JSON, JSON, input).blockingFirst();
        assertEquals(0, posted.getStatus());

        List<ComplaintData> list = service.listComplaints(JSON, JSON, new UserInput(userId)).blockingFirst().getComplaints();
        assertEquals(posted.getComplaintNo(), list.get(0).getComplaintNo());
        assertEquals("Pending", list.get(0).getStatusName());
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(AppConfig.imageBaseUrl() + list.get(0).getImageOne()).build()).execute()) {
            assertEquals(4, r.body().bytes().length);
        }

        assertTrue(service.rateComplaint(JSON, JSON, new RatingComplaint(posted.getComplaintNo(), "4")).blockingFirst().getMessage().startsWith("Thank you"));
        ComplaintHistoryResponse history = service.getComplaintHistory(JSON, JSON, new ComplaintHistoryInput(userId, posted.getComplaintNo())).blockingFirst();
        List<ComplaintHistory> entries = history.getComplaintHistoryList();
        assertEquals("Pending", entries.get(0).getStatus());
        assertEquals("Rated 4/5", entries.get(entries.size() - 1).getStatus());
        // another user's complaint is not shown
        assertTrue(service.getComplaintHistory(JSON, JSON, new ComplaintHistoryInput("1", posted.getComplaintNo())).blockingFirst().getComplaintHistoryList().isEmpty());
    }

    @Test
    public void serviceNumberLookedUpSavedListedAndDeleted() {
        ApiService consumerService = ConsumerApiClient.INSTANCE.createService(ApiService.class, RuntimeEnvironment.getApplication());
        ConsumerDetails c = consumerService.findConsumer(JSON, JSON, new FetchConsumerRequest("045670002001")).blockingFirst();
        assertEquals("Meena Stores", c.getConsumerName());

        ServiceAddInput add = new ServiceAddInput(userId, c.getConsumerTariff(), c.getConsumerName(), c.getConsumerNumber(), "9000000010",
                c.getConsumerAddress(), c.getDistrictId(), c.getDivisionId(), c.getCircleId(), c.getSubDivisionId(), c.getSectionId(), c.getRegionId());
        assertEquals("0", service.saveServiceNumber(JSON, JSON, add).blockingFirst().getStatus());
        assertEquals("1", service.saveServiceNumber(JSON, JSON, add).blockingFirst().getStatus());

        List<ComplaintRequest> saved = service.getServiceAccount(JSON, JSON, new UserInput(userId)).blockingFirst().getItems();
        assertEquals(1, saved.size());
        assertEquals("045670002001", saved.get(0).getServiceNo());
        service.deleteServiceNumber(JSON, JSON, new DeleteConsumerRequest(saved.get(0).getServiceId())).blockingFirst();
        assertTrue(service.getServiceAccount(JSON, JSON, new UserInput(userId)).blockingFirst().getItems().isEmpty());
        try {
            consumerService.findConsumer(JSON, JSON, new FetchConsumerRequest("999")).blockingFirst();
            throw new AssertionError("unknown service number found");
        } catch (retrofit2.HttpException e) {
            assertEquals(404, e.code());
        }
    }
}
