/*
 * Mediates between the complaint screen and its data source. Each public request method shows the
 * view's progress indicator, builds a request model, stores it in a field and hands it to the
 * repository with this presenter as the listener. The repository later calls back one of the
 * listener methods, which hides the progress and forwards the response to the matching view
 * method. Any failure ends in onError, which hides the progress and shows a generic service
 * failure. Every view call is guarded by a null check, so requests still run when no view is
 * attached.
 */
package app.complaint2;

import android.content.Context;

import app.complaint.ComplaintResponse;
import app.complaint.StatusMessage;
import app.complaint.UserInput;
import app.complaint.model.DeleteConsumerRequest;
import app.complaint.model.ErrorResponse;
import app.complaint.model.ImageDelete;
import app.complaint.model.ImageUploadInput;
import app.complaint.model.ImageUploadTwoInput;
import app.complaint.model.ItemListResponse;
import app.complaint.model.ServiceListInput;
import app.complaint.model.SubCategoryData;
import app.complaint.model.SubCategoryResponse;
import app.fragment.base.BaseListener;
import presenter.BasePresenter;

import com.galmelia.tangedco.TangedcoApplication;

public final class ComplaintPresenter
extends BasePresenter
implements ComplaintDataSource.ServiceListListener,
ComplaintDataSource.UserDetailsListener,
ComplaintDataSource.DeleteListener,
ComplaintDataSource.FileUploadListener,
ComplaintDataSource.ImageUploadListener,
ComplaintDataSource.SubCategoryListener {
    private final TangedcoApplication application;
    private final Context context;
    /**
     * Each request field holds the most recent request of its kind and is replaced on the next
     * call of that kind; every repository call has already received its own object by then.
     */
    private ImageUploadInput fileUploadRequest;
    private ImageUploadTwoInput fileUploadTwoRequest;
    private ImageDelete imageUploadRequest;
    /**
     * Set by submitComplaint to the landmark text of the latest submission.
     */
    private String landmark;
    /**
     * Created in the constructor; every request method sends through this one instance.
     */
    private ComplaintDataSource repository;
    private DeleteConsumerRequest deleteRequest;
    private UserInput userIdRequest;
    private ServiceListInput serviceListRequest;
    private SubCategoryData subCategoryRequest;
    private ComplaintView view;

    /**
     * The view is passed to BasePresenter and also kept here as a ComplaintView, so the
     * screen-specific show methods can be called.
     */
    public ComplaintPresenter(TangedcoApplication tangedcoApplication, Context context, ComplaintView complaintView) {
        super(complaintView);
        this.application = tangedcoApplication;
        this.context = context;
        this.view = complaintView;
        this.repository = new ComplaintRepository();
    }

    /**
     * Shows progress first, then builds the request from the user id and the local file path; the
     * repository reads the file from that path when it builds the multipart body.
     */
    public final void uploadFileTwo(String userId, String filePath) {
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.showProgress();
        }
        this.fileUploadTwoRequest = new ImageUploadTwoInput(userId, filePath);
        ComplaintDataSource complaintDataSource = this.repository;
        Context context = this.context;
        ImageUploadTwoInput imageUploadTwoInput = this.fileUploadTwoRequest;
        complaintDataSource.uploadFileTwo(context, imageUploadTwoInput, this);
    }

    /**
     * This is the shared failure path for all six listener interfaces. Whichever request failed,
     * the view hides progress and shows the same service failure, so the screen cannot tell which
     * call failed.
     */
    @Override
    public void onError() {
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.hideProgress();
            ComplaintView complaintView2 = this.view;
            BaseListener baseListener2 = complaintView2;
            baseListener2.showServiceFailure();
        }
    }

    @Override
    public void onSubCategories(SubCategoryResponse subCategoryResponse) {
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.hideProgress();
            ComplaintView complaintView2 = this.view;
            ComplaintView complaintView3 = complaintView2;
            complaintView3.showSubCategories(subCategoryResponse);
        }
    }

    /**
     * Result of submitComplaint: the created-complaint response is shown through showOtpResponse.
     */
    @Override
    public void onServiceList(ComplaintResponse complaintResponse) {
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.hideProgress();
            ComplaintView complaintView2 = this.view;
            ComplaintView complaintView3 = complaintView2;
            complaintView3.showOtpResponse(complaintResponse);
        }
    }

    /**
     * Called for both uploadImage and uploadImageLegacy, which share this callback.
     */
    @Override
    public void onImageUploaded(StatusMessage statusMessage) {
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.hideProgress();
            ComplaintView complaintView2 = this.view;
            ComplaintView complaintView3 = complaintView2;
            complaintView3.showImageUploaded(statusMessage);
        }
    }

    /**
     * Called for both uploadFileOne and uploadFileTwo; the view gets the same showFileUploaded
     * call either way.
     */
    @Override
    public void onFileUploaded(StatusMessage statusMessage) {
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.hideProgress();
            ComplaintView complaintView2 = this.view;
            ComplaintView complaintView3 = complaintView2;
            complaintView3.showFileUploaded(statusMessage);
        }
    }

    @Override
    public void onDeleted(ErrorResponse errorResponse) {
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.hideProgress();
            ComplaintView complaintView2 = this.view;
            ComplaintView complaintView3 = complaintView2;
            complaintView3.showDeleteResult(errorResponse);
        }
    }

    /**
     * Result of fetchServiceListByUser, shown as the user's service list.
     */
    @Override
    public void onUserDetails(ItemListResponse itemListResponse) {
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.hideProgress();
            ComplaintView complaintView2 = this.view;
            ComplaintView complaintView3 = complaintView2;
            complaintView3.showServiceList(itemListResponse);
        }
    }

    /**
     * Builds the request from the user id alone and sends it through the repository's legacy image
     * call; progress is shown before the request is made.
     */
    public final void uploadImageLegacy(String userId, String filePath) {
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.showProgress();
        }
        this.imageUploadRequest = new ImageDelete(userId);
        ComplaintDataSource complaintDataSource = this.repository;
        Context context = this.context;
        ImageDelete imageDelete = this.imageUploadRequest;
        complaintDataSource.uploadImageLegacy(context, imageDelete, this);
    }

    /**
     * Same steps as uploadImageLegacy, but through the repository's uploadImage call.
     */
    public final void uploadImage(String userId, String filePath) {
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.showProgress();
        }
        this.imageUploadRequest = new ImageDelete(userId);
        ComplaintDataSource complaintDataSource = this.repository;
        Context context = this.context;
        ImageDelete imageDelete = this.imageUploadRequest;
        complaintDataSource.uploadImage(context, imageDelete, this);
    }

    /**
     * Unlike the uploads, the request is built before progress is shown; the order does not change
     * the outcome, since both happen before the repository call.
     */
    public final void deleteComplaint(String id) {
        this.deleteRequest = new DeleteConsumerRequest(id);
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.showProgress();
        }
        ComplaintDataSource complaintDataSource = this.repository;
        Context context = this.context;
        DeleteConsumerRequest deleteConsumerRequest = this.deleteRequest;
        complaintDataSource.deleteComplaint(context, deleteConsumerRequest, this);
    }

    /**
     * Posts a new complaint, forwarding every parameter as a string without validation. The
     * ServiceListInput constructor takes the values in a different order: landMark follows
     * servcieNo, an empty string is inserted after service_address, and alternateMobileNo comes
     * last. Both devcie and device are forwarded as separate arguments.
     */
    public final void submitComplaint(String mobile, String devcie, String servcieNo, String alternateMobileNo, String landMark,
            String complaintCode, String complaintType, String userId, String category_id, String sub_category_id, String districtId,
            String divisionId, String circleId, String subDivisionId, String sectionId, String regionId,
            String description, String image_1, String image_2, String latitude, String longitude, String rescue_id,
            String image_name_one, String image_name_two, String device, String service_name, String service_address) {
        this.landmark = landMark;
        this.serviceListRequest = new ServiceListInput(mobile, devcie, servcieNo, landMark, complaintCode, complaintType, userId, category_id, sub_category_id, districtId, divisionId, circleId, subDivisionId, sectionId, regionId, description, image_1, image_2, latitude, longitude, rescue_id, image_name_one, image_name_two, device, service_name, service_address, "", alternateMobileNo);
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.showProgress();
        }
        ComplaintDataSource complaintDataSource = this.repository;
        Context context = this.context;
        ServiceListInput serviceListInput = this.serviceListRequest;
        // Although the repository call is named fetchServiceList, it posts the complaint; its
        // result arrives in onServiceList.
        complaintDataSource.fetchServiceList(context, serviceListInput, this);
    }

    /**
     * Loads the sub-categories of one category; the result arrives in onSubCategories.
     */
    public final void fetchSubCategories(String categoryId) {
        this.subCategoryRequest = new SubCategoryData(categoryId);
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.showProgress();
        }
        ComplaintDataSource complaintDataSource = this.repository;
        Context context = this.context;
        SubCategoryData subCategoryData = this.subCategoryRequest;
        complaintDataSource.fetchSubCategories(context, subCategoryData, this);
    }

    /**
     * Loads the service accounts for a user; the result arrives in onUserDetails.
     */
    public final void fetchServiceListByUser(String userId) {
        this.userIdRequest = new UserInput(userId);
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.showProgress();
        }
        ComplaintDataSource complaintDataSource = this.repository;
        Context context = this.context;
        UserInput userInput = this.userIdRequest;
        complaintDataSource.fetchServiceListByUser(context, userInput, this);
    }

    /**
     * Mirrors uploadFileTwo for the first file slot; the repository sends it as the multipart part
     * named fileOne.
     */
    public final void uploadFileOne(String userId, String filePath) {
        if (this.view != null) {
            ComplaintView complaintView = this.view;
            BaseListener baseListener = complaintView;
            baseListener.showProgress();
        }
        this.fileUploadRequest = new ImageUploadInput(userId, filePath);
        ComplaintDataSource complaintDataSource = this.repository;
        Context context = this.context;
        ImageUploadInput imageUploadInput = this.fileUploadRequest;
        complaintDataSource.uploadFileOne(context, imageUploadInput, this);
    }
}
