/*
 * Connects the complaint screen to ComplaintService. Each public request method stores its input
 * object in a field, shows progress on the view, and passes the input to the service with this
 * presenter as the callback. The service answers on the Android main thread through one of the
 * overridden callbacks. Each callback hides progress and forwards the result to the matching
 * ComplaintView method. A single onError serves all four callback interfaces, so a failed request
 * of any kind ends in showServiceFailure. Every view call is skipped when the view is null.
 */
package app.complaint5;

import android.content.Context;

import app.complaint.ComplaintResponse;
import app.complaint.StatusMessage;
import app.complaint.api.ComplaintApi;
import app.complaint.model.ImageDelete;
import app.complaint.model.ImageUploadInput;
import app.complaint.model.ImageUploadTwoInput;
import app.complaint.model.ServiceListInput;
import app.complaint.model.SubCategoryData;
import app.complaint.model.SubCategoryResponse;
import presenter.BasePresenter;

import com.galmelia.tangedco.TangedcoApplication;

import kotlin.jvm.internal.Intrinsics;
public final class ComplaintPresenter extends BasePresenter implements ComplaintApi.SubmitCallback, ComplaintApi.FileUploadCallback, ComplaintApi.ImageUploadCallback, ComplaintApi.SubCategoryCallback {
    private final TangedcoApplication app;
    private final Context context;
    /**
     * Each input field holds the object built by the most recent matching request. imageInput is
     * shared by uploadImageOne and uploadImageTwo, so the later of the two calls replaces the
     * earlier input.
     */
    private ImageDelete imageInput;
    private ImageUploadInput fileOneInput;
    private ImageUploadTwoInput fileTwoInput;
    private SubCategoryData subCategoryData;
    /**
     * May be null, since the constructor doesn't check it, and every view call below tests it
     * first.
     */
    private ComplaintView view;
    /**
     * Set to a new ComplaintService in the constructor and not reassigned in this class.
     */
    private ComplaintApi service;
    private ServiceListInput complaintData;

    /**
     * Landmark from the latest submitComplaint call, stored apart from complaintData.
     */
    private String landmark;

    /**
     * mApp and context must be non-null or construction throws, while view may be null. The same
     * context is handed to every service call this presenter makes.
     */
    public ComplaintPresenter(TangedcoApplication mApp, Context context, ComplaintView view) {
        super(view);
        Intrinsics.checkNotNullParameter(mApp, "mApp");
        Intrinsics.checkNotNullParameter(context, "context");
        this.app = mApp;
        this.context = context;
        this.view = view;
        this.service = new ComplaintService();
    }

    /**
     * Shared by the submit, file upload, image upload and sub-category callbacks. Whichever
     * request failed, progress is hidden before showServiceFailure, and the view is not told which
     * request it was.
     */
    @Override
    public void onError() {
        if (this.view != null) {
            Intrinsics.checkNotNull(this.view);
            this.view.hideProgress();
            Intrinsics.checkNotNull(this.view);
            this.view.showServiceFailure();
        }

    }

    /**
     * The overload is picked by argument type. A fetchSubCategories reply lands here, and a
     * submitComplaint reply lands in the ComplaintResponse overload below.
     */
    @Override
    public void onSuccess(SubCategoryResponse subCategoryResponse) {
        Intrinsics.checkNotNullParameter(subCategoryResponse, "subCategoryResponse");
        if (this.view != null) {
            Intrinsics.checkNotNull(this.view);
            this.view.hideProgress();
            ComplaintView currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showSubCategories(subCategoryResponse);
        }
    }

    /**
     * Success path of submitComplaint. The service's response is forwarded unchanged to
     * showOtpResponse after progress is hidden.
     */
    @Override
    public void onSuccess(ComplaintResponse otpResponce) {
        Intrinsics.checkNotNullParameter(otpResponce, "otpResponce");
        if (this.view != null) {
            Intrinsics.checkNotNull(this.view);
            this.view.hideProgress();
            ComplaintView currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showOtpResponse(otpResponce);
        }

    }

    /**
     * Reached after either uploadImageOne or uploadImageTwo. Both report through this same view
     * method with nothing marking which request answered.
     */
    @Override
    public void onImageUploaded(StatusMessage baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        if (this.view != null) {
            Intrinsics.checkNotNull(this.view);
            this.view.hideProgress();
            ComplaintView currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showImageUploaded(baseResponse);
        }

    }

    /**
     * Reached after either uploadFileOne or uploadFileTwo, again through a single view method for
     * both.
     */
    @Override
    public void onFileUploaded(StatusMessage baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        if (this.view != null) {
            Intrinsics.checkNotNull(this.view);
            this.view.hideProgress();
            ComplaintView currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showFileUploaded(baseResponse);
        }

    }

    /**
     * Builds an ImageDelete from userId alone, and the service sends it to
     * ApiService.deleteImageOne. The StatusMessage reply comes back through onImageUploaded, or
     * onError on failure.
     */
    public final void uploadImageOne(String userId, String filePath) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // Progress goes up before the request starts, and the matching callback hides it again.
        if (this.view != null) {
            Intrinsics.checkNotNull(this.view);
            this.view.showProgress();
        }

        this.imageInput = new ImageDelete(userId);
        // The service field is checked again here. A null value would throw before any request
        // goes out, with progress already shown.
        ComplaintApi complaintService = this.service;
        Intrinsics.checkNotNull(complaintService);
        Context currentContext = this.context;
        ImageDelete input = this.imageInput;
        Intrinsics.checkNotNull(input);
        complaintService.uploadImageOne(currentContext, input, this);
    }

    /**
     * Same flow as uploadImageOne, except the service calls deleteImageTwo. Both methods write the
     * shared imageInput field.
     */
    public final void uploadImageTwo(String userId, String filePath) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        if (this.view != null) {
            Intrinsics.checkNotNull(this.view);
            this.view.showProgress();
        }

        this.imageInput = new ImageDelete(userId);
        ComplaintApi complaintService = this.service;
        Intrinsics.checkNotNull(complaintService);
        Context currentContext = this.context;
        ImageDelete input = this.imageInput;
        Intrinsics.checkNotNull(input);
        complaintService.uploadImageTwo(currentContext, input, this);
    }

    /**
     * Every argument is checked for null before any state changes. A null argument therefore
     * throws before landmark is stored or progress is shown.
     */
    public final void submitComplaint(
            String mobile,
            String devcie,
            String servcieNo,
            String alternateMobileNo,
            String landMark,
            String complaint_code,
            String Complaint_Type,
            String userId,
            String category_id,
            String sub_category_id,
            String districtId,
            String divisionId,
            String circleId,
            String subDivisionId,
            String sectionId,
            String regionId,
            String description,
            String image_1,
            String image_2,
            String latitude,
            String longitude,
            String rescue_id,
            String image_name_one,
            String image_name_two,
            String device,
            String service_name,
            String service_address,
            String applicationNo

    ) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(devcie, "devcie");
        Intrinsics.checkNotNullParameter(servcieNo, "servcieNo");
        Intrinsics.checkNotNullParameter(alternateMobileNo, "alternateMobileNo");
        Intrinsics.checkNotNullParameter(landMark, "landMark");
        Intrinsics.checkNotNullParameter(complaint_code, "Complaint_Code");
        Intrinsics.checkNotNullParameter(Complaint_Type, "Complaint_Type");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(category_id, "category_id");
        Intrinsics.checkNotNullParameter(sub_category_id, "sub_category_id");
        Intrinsics.checkNotNullParameter(districtId, "districtId");
        Intrinsics.checkNotNullParameter(divisionId, "divisionId");
        Intrinsics.checkNotNullParameter(circleId, "circleId");
        Intrinsics.checkNotNullParameter(subDivisionId, "subDivisionId");
        Intrinsics.checkNotNullParameter(sectionId, "sectionId");
        Intrinsics.checkNotNullParameter(regionId, "regionId");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(image_1, "image_1");
        Intrinsics.checkNotNullParameter(image_2, "image_2");
        Intrinsics.checkNotNullParameter(latitude, "latitude");
        Intrinsics.checkNotNullParameter(longitude, "longitude");
        Intrinsics.checkNotNullParameter(rescue_id, "rescue_id");
        Intrinsics.checkNotNullParameter(image_name_one, "image_name_one");
        Intrinsics.checkNotNullParameter(image_name_two, "image_name_two");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(service_name, "service_name");
        Intrinsics.checkNotNullParameter(service_address, "service_address");
        Intrinsics.checkNotNullParameter(applicationNo, "applicationNo");

        this.landmark = landMark;
        // The order must match ServiceListInput's constructor. alternateMobileNo moves from fourth
        // parameter to last, and applicationNo fills the slot before it. Both devcie and device
        // are passed.
        this.complaintData = new ServiceListInput(

                mobile,
                devcie,
                servcieNo,
                landMark,
                complaint_code,
                Complaint_Type,
                userId,
                category_id,
                sub_category_id,
                districtId,
                divisionId,
                circleId,
                subDivisionId,
                sectionId,
                regionId,
                description,
                image_1,
                image_2,
                latitude,
                longitude,
                rescue_id,
                image_name_one,
                image_name_two,
                device,
                service_name,
                service_address,
                applicationNo,
                alternateMobileNo
        );
        // Progress is shown only after complaintData has been built. If building it throws, the
        // view is left untouched.
        if (this.view != null) {
            Intrinsics.checkNotNull(this.view);
            this.view.showProgress();
        }

        // The reply arrives in onSuccess(ComplaintResponse) or in onError.
        ComplaintApi complaintService = this.service;
        Intrinsics.checkNotNull(complaintService);
        Context currentContext = this.context;
        ServiceListInput input = this.complaintData;
        Intrinsics.checkNotNull(input);
        complaintService.submitComplaint(currentContext, input, this);
    }

    /**
     * Wraps the category id in SubCategoryData and asks the service for its sub-categories. The
     * reply reaches onSuccess(SubCategoryResponse). Unlike the upload methods, the input is built
     * before progress is shown.
     */
    public final void fetchSubCategories(String categoryId) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        this.subCategoryData = new SubCategoryData(categoryId);
        if (this.view != null) {
            Intrinsics.checkNotNull(this.view);
            this.view.showProgress();
        }

        ComplaintApi complaintService = this.service;
        Intrinsics.checkNotNull(complaintService);
        Context currentContext = this.context;
        SubCategoryData input = this.subCategoryData;
        Intrinsics.checkNotNull(input);
        complaintService.fetchSubCategories(currentContext, input, this);
    }

    /**
     * Unlike uploadImageOne, this sends both userId and filePath. The service uploads the file as
     * a multipart part named fileOne and replies through onFileUploaded.
     */
    public final void uploadFileOne(String userId, String filePath) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        if (this.view != null) {
            Intrinsics.checkNotNull(this.view);
            this.view.showProgress();
        }

        this.fileOneInput = new ImageUploadInput(userId, filePath);
        ComplaintApi complaintService = this.service;
        Intrinsics.checkNotNull(complaintService);
        Context currentContext = this.context;
        ImageUploadInput input = this.fileOneInput;
        Intrinsics.checkNotNull(input);
        complaintService.uploadFileOne(currentContext, input, this);
    }

    /**
     * Same flow as uploadFileOne, but with ImageUploadTwoInput, the fileTwoInput field and the
     * part name fileTwo.
     */
    public final void uploadFileTwo(String userId, String filePath) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        if (this.view != null) {
            Intrinsics.checkNotNull(this.view);
            this.view.showProgress();
        }

        this.fileTwoInput = new ImageUploadTwoInput(userId, filePath);
        ComplaintApi complaintService = this.service;
        Intrinsics.checkNotNull(complaintService);
        Context currentContext = this.context;
        ImageUploadTwoInput input = this.fileTwoInput;
        Intrinsics.checkNotNull(input);
        complaintService.uploadFileTwo(currentContext, input, this);
    }
}
