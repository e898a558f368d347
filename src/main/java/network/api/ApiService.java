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

import db.l_2;
import db.o_2;
import db.q_2;

import ka.v_2;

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
    @l_2
    @o_2("fileUpload/uploadImageTwo")
    u8.e_2<StatusMessage> uploadImageTwo(
            @db.t_2("userId") String userId,
            @q_2 v_2.b_2 filePart
    );

    /**
     * Endpoint: findConsumer/post
     * Fetches consumer details.
     *
     * @param request Request body
     */
    @o_2("findConsumer/post")
    u8.e_2<ConsumerDetails> findConsumer(
            @db.i_2("Content-Type") String contentType,
            @db.i_2("Accept") String accept,
            @db.a_2 FetchConsumerRequest request
    );

    /**
     * Endpoint: complaint_list/post
     * Retrieves a list of complaints for a user.
     *
     * @param userInput Request body
     */
    @o_2("complaint_list/post")
    u8.e_2<ComplaintList> listComplaints(
            @db.i_2("Content-Type") String contentType,
            @db.i_2("Accept") String accept,
            @db.a_2 UserInput userInput
    );

    /**
     * Endpoint: saveServiceNo/post
     * Saves a consumer's service number.
     *
     * @param request Request body containing service number details
     */
    @o_2("saveServiceNo/post")
    u8.e_2<StatusMessage> saveServiceNumber(
            @db.i_2("Content-Type") String contentType,
            @db.i_2("Accept") String accept,
            @db.a_2 ServiceAddInput request
    );

    /**
     * Logs in for complaint submission.
     */
    @o_2("loginforcomplaint/post")
    u8.e_2<MobileResponse> loginForComplaint(
            @db.i_2("Content-Type") String contentType,
            @db.i_2("Accept") String accept,
            @db.a_2 MobileLoginInput body
    );

    /**
     * Fetches complaint subcategories.
     */
    @o_2("subcategory/post")
    u8.e_2<SubCategoryResponse> getSubcategories(
            @db.i_2("Content-Type") String contentType,
            @db.i_2("Accept") String accept,
            @db.a_2 SubCategoryData body
    );

    /**
     * Submits a complaint.
     */
    @o_2("complaint_post/post")
    u8.e_2<ComplaintResponse> postComplaint(
            @db.i_2("Content-Type") String contentType,
            @db.i_2("Accept") String accept,
            @db.a_2 ServiceListInput body
    );

    /**
     * Get service acc no
     */
    @o_2("getServiceAcc/post")
    u8.e_2<ItemListResponse> getServiceAccount(
            @db.i_2("Content-Type") String contentType,
            @db.i_2("Accept") String accept,
            @db.a_2 UserInput body
    );

    /**
     * Endpoint: fileUpload/uploadImageOne
     * Uploads an image for the given user ID.
     *
     * @param userId User ID
     * @param filePart Multipart image file
     */
    @l_2
    @o_2("fileUpload/uploadImageOne")
    u8.e_2<StatusMessage> uploadImageOne(
            @db.t_2("userId") String userId,
            @q_2 v_2.b_2 filePart
    );

    /**
     * Endpoint: fileDelete/imageOne
     * Asks the server to delete the first image.
     *
     * @param contentType Content type header
     * @param accept Accept header
     * @param item Request body
     */
    @o_2("fileDelete/imageOne")
    u8.e_2<StatusMessage> deleteImageOne(
            @db.i_2("Content-Type") String contentType,
            @db.i_2("Accept") String accept,
            @db.a_2 ImageDelete item
    );

    /**
     * Endpoint: fileDelete/imageTwo
     * Asks the server to delete the second image.
     *
     * @param contentType Content type header
     * @param accept Accept header
     * @param item Request body
     */
    @o_2("fileDelete/imageTwo")
    u8.e_2<StatusMessage> deleteImageTwo(
            @db.i_2("Content-Type") String contentType,
            @db.i_2("Accept") String accept,
            @db.a_2 ImageDelete item
    );

    /**
     * Endpoint: view_profile/post
     * Retrieves profile information for a user.
     *
     * @param contentType Content type header
     * @param accept Accept header
     * @param input Request body containing the user ID
     */
    @o_2("view_profile/post")
    u8.e_2<ProfileResponse> getProfile(
            @db.i_2("Content-Type") String contentType,
            @db.i_2("Accept") String accept,
            @db.a_2 UserIdInput input
    );

    /**
     * Fetches GIS location details from the server.
     */
    @o_2("findGIS/post")
    u8.e_2<OfficeInfo> findGisLocation(@db.i_2("Content-Type") String contentType,
                                                         @db.i_2("Accept") String accept,
                                                         @db.a_2 GeoLocation request);

    /**
     * Fetches complaint history.
     */
    @o_2("complaint_history/post")
    u8.e_2<ComplaintHistoryResponse> getComplaintHistory(@db.i_2("Content-Type") String contentType,
                                                         @db.i_2("Accept") String accept,
                                                         @db.a_2 ComplaintHistoryInput request);

    /**
     * Rates a complaint.
     */
    @o_2("rateComplaint/post")
    u8.e_2<ErrorResponse> rateComplaint(@db.i_2("Content-Type") String contentType,
                                              @db.i_2("Accept") String accept,
                                              @db.a_2 RatingComplaint request);
    /**
     * delete service account no
     */
    @o_2("deleteServiceNo/post")
    u8.e_2<ErrorResponse> deleteServiceNumber(@db.i_2("Content-Type") String contentType,
                                              @db.i_2("Accept") String accept,
                                              @db.a_2 DeleteConsumerRequest request);
}
