package network.api;

import app.complaint.ComplaintHistoryInput;
import app.complaint.ComplaintHistoryResponse;
import app.complaint.ComplaintResponse;
import app.complaint.GeoLocation;
import app.complaint.OfficeInfo;
import app.complaint.StatusMessage;
import app.complaint.UserIdInput;
import app.complaint.UserInput;

import app.complaint.model.ComplaintList;
import app.complaint.model.ConsumerDetails;
import app.complaint.model.DeleteConsumerRequest;
import app.complaint.model.ErrorResponse;
import app.complaint.model.FetchConsumerRequest;
import app.complaint.model.ImageDelete;
import app.complaint.model.ItemListResponse;
import app.complaint.model.MobileLoginInput;
import app.complaint.model.MobileResponse;
import app.complaint.model.ProfileResponse;
import app.complaint.model.RatingComplaint;
import app.complaint.model.ServiceAddInput;
import app.complaint.model.ServiceListInput;
import app.complaint.model.SubCategoryData;
import app.complaint.model.SubCategoryResponse;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import okhttp3.MultipartBody;
/**
 * Retrofit endpoint contracts for complaint, consumer, upload, and profile APIs.
 */
public interface ApiService {

    /**
     * Endpoint: fileUpload/uploadImageTwo
     * Uploads an image for the given user ID.
     *
     * @param userId User ID
     * @param filePart Multipart image file
     */
    @Multipart
    @POST("fileUpload/uploadImageTwo")
    io.reactivex.Observable<StatusMessage> uploadImageTwo(
            @retrofit2.http.Query("userId") String userId,
            @Part MultipartBody.Part filePart
    );

    /**
     * Endpoint: findConsumer/post
     * Fetches consumer details.
     *
     * @param request Request body
     */
    @POST("findConsumer/post")
    io.reactivex.Observable<ConsumerDetails> findConsumer(
            @retrofit2.http.Header("Content-Type") String contentType,
            @retrofit2.http.Header("Accept") String accept,
            @retrofit2.http.Body FetchConsumerRequest request
    );

    /**
     * Endpoint: complaint_list/post
     * Retrieves a list of complaints for a user.
     *
     * @param userInput Request body
     */
    @POST("complaint_list/post")
    io.reactivex.Observable<ComplaintList> listComplaints(
            @retrofit2.http.Header("Content-Type") String contentType,
            @retrofit2.http.Header("Accept") String accept,
            @retrofit2.http.Body UserInput userInput
    );

    /**
     * Endpoint: saveServiceNo/post
     * Saves a consumer's service number.
     *
     * @param request Request body containing service number details
     */
    @POST("saveServiceNo/post")
    io.reactivex.Observable<StatusMessage> saveServiceNumber(
            @retrofit2.http.Header("Content-Type") String contentType,
            @retrofit2.http.Header("Accept") String accept,
            @retrofit2.http.Body ServiceAddInput request
    );

    /**
     * Logs in for complaint submission.
     */
    @POST("loginforcomplaint/post")
    io.reactivex.Observable<MobileResponse> loginForComplaint(
            @retrofit2.http.Header("Content-Type") String contentType,
            @retrofit2.http.Header("Accept") String accept,
            @retrofit2.http.Body MobileLoginInput body
    );

    /**
     * Fetches complaint subcategories.
     */
    @POST("subcategory/post")
    io.reactivex.Observable<SubCategoryResponse> getSubcategories(
            @retrofit2.http.Header("Content-Type") String contentType,
            @retrofit2.http.Header("Accept") String accept,
            @retrofit2.http.Body SubCategoryData body
    );

    /**
     * Submits a complaint.
     */
    @POST("complaint_post/post")
    io.reactivex.Observable<ComplaintResponse> postComplaint(
            @retrofit2.http.Header("Content-Type") String contentType,
            @retrofit2.http.Header("Accept") String accept,
            @retrofit2.http.Body ServiceListInput body
    );

    /**
     * Get service acc no
     */
    @POST("getServiceAcc/post")
    io.reactivex.Observable<ItemListResponse> getServiceAccount(
            @retrofit2.http.Header("Content-Type") String contentType,
            @retrofit2.http.Header("Accept") String accept,
            @retrofit2.http.Body UserInput body
    );

    /**
     * Endpoint: fileUpload/uploadImageOne
     * Uploads an image for the given user ID.
     *
     * @param userId User ID
     * @param filePart Multipart image file
     */
    @Multipart
    @POST("fileUpload/uploadImageOne")
    io.reactivex.Observable<StatusMessage> uploadImageOne(
            @retrofit2.http.Query("userId") String userId,
            @Part MultipartBody.Part filePart
    );

    /**
     * Endpoint: fileDelete/imageOne
     * Asks the server to delete the first image.
     *
     * @param contentType Content type header
     * @param accept Accept header
     * @param item Request body
     */
    @POST("fileDelete/imageOne")
    io.reactivex.Observable<StatusMessage> deleteImageOne(
            @retrofit2.http.Header("Content-Type") String contentType,
            @retrofit2.http.Header("Accept") String accept,
            @retrofit2.http.Body ImageDelete item
    );

    /**
     * Endpoint: fileDelete/imageTwo
     * Asks the server to delete the second image.
     *
     * @param contentType Content type header
     * @param accept Accept header
     * @param item Request body
     */
    @POST("fileDelete/imageTwo")
    io.reactivex.Observable<StatusMessage> deleteImageTwo(
            @retrofit2.http.Header("Content-Type") String contentType,
            @retrofit2.http.Header("Accept") String accept,
            @retrofit2.http.Body ImageDelete item
    );

    /**
     * Endpoint: view_profile/post
     * Retrieves profile information for a user.
     *
     * @param contentType Content type header
     * @param accept Accept header
     * @param input Request body containing the user ID
     */
    @POST("view_profile/post")
    io.reactivex.Observable<ProfileResponse> getProfile(
            @retrofit2.http.Header("Content-Type") String contentType,
            @retrofit2.http.Header("Accept") String accept,
            @retrofit2.http.Body UserIdInput input
    );

    /**
     * Fetches GIS location details from the server.
     */
    @POST("findGIS/post")
    io.reactivex.Observable<OfficeInfo> findGisLocation(@retrofit2.http.Header("Content-Type") String contentType,
                                                         @retrofit2.http.Header("Accept") String accept,
                                                         @retrofit2.http.Body GeoLocation request);

    /**
     * Fetches complaint history.
     */
    @POST("complaint_history/post")
    io.reactivex.Observable<ComplaintHistoryResponse> getComplaintHistory(@retrofit2.http.Header("Content-Type") String contentType,
                                                         @retrofit2.http.Header("Accept") String accept,
                                                         @retrofit2.http.Body ComplaintHistoryInput request);

    /**
     * Rates a complaint.
     */
    @POST("rateComplaint/post")
    io.reactivex.Observable<ErrorResponse> rateComplaint(@retrofit2.http.Header("Content-Type") String contentType,
                                              @retrofit2.http.Header("Accept") String accept,
                                              @retrofit2.http.Body RatingComplaint request);
    /**
     * delete service account no
     */
    @POST("deleteServiceNo/post")
    io.reactivex.Observable<ErrorResponse> deleteServiceNumber(@retrofit2.http.Header("Content-Type") String contentType,
                                              @retrofit2.http.Header("Accept") String accept,
                                              @retrofit2.http.Body DeleteConsumerRequest request);
}
