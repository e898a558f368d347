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
import app.presenter.BasePresenter;

import com.galmelia.tangedco.TangedcoApplication;

import x9.h_2;

/**
 * One presenter acts as the callback for all five requests, so one onError serves them all.
 * Results arriving while there is no view are dropped.
 */
public final class ComplaintPresenter extends BasePresenter implements ComplaintApi.SubmitCallback, ComplaintApi.FileUploadCallback, ComplaintApi.ImageUploadCallback, ComplaintApi.SubCategoryCallback {
    private final TangedcoApplication app;
    private final Context context;
    /**
     * These fields keep the most recent input of each kind. A new request overwrites the previous
     * one.
     */
    private ImageDelete imageInput;
    private ImageUploadInput fileOneInput;
    private ImageUploadTwoInput fileTwoInput;
    private SubCategoryData subCategoryData;
    private ComplaintView view;
    private ComplaintApi service;
    private ServiceListInput complaintData;

    private String landmark;

    public ComplaintPresenter(TangedcoApplication mApp, Context context, ComplaintView view) {
        super(view);
        h_2.e(mApp, "mApp");
        h_2.e(context, "context");
        this.app = mApp;
        this.context = context;
        this.view = view;
        this.service = new ComplaintService();
    }

    @Override
    public void onError() {
        if (this.view != null) {
            h_2.c(this.view);
            this.view.hideLoading();
            h_2.c(this.view);
            this.view.showError();
        }

    }

    @Override
    public void onSuccess(SubCategoryResponse subCategoryResponse) {
        h_2.e(subCategoryResponse, "subCategoryResponse");
        if (this.view != null) {
            h_2.c(this.view);
            this.view.hideLoading();
            ComplaintView currentView = this.view;
            h_2.c(currentView);
            currentView.showSubCategories(subCategoryResponse);
        }
    }

    @Override
    public void onSuccess(ComplaintResponse otpResponce) {
        h_2.e(otpResponce, "otpResponce");
        if (this.view != null) {
            h_2.c(this.view);
            this.view.hideLoading();
            ComplaintView currentView = this.view;
            h_2.c(currentView);
            currentView.showOtpResponse(otpResponce);
        }

    }

    @Override
    public void onImageUploaded(StatusMessage baseResponse) {
        h_2.e(baseResponse, "baseResponse");
        if (this.view != null) {
            h_2.c(this.view);
            this.view.hideLoading();
            ComplaintView currentView = this.view;
            h_2.c(currentView);
            currentView.showImageUploaded(baseResponse);
        }

    }

    @Override
    public void onFileUploaded(StatusMessage baseResponse) {
        h_2.e(baseResponse, "baseResponse");
        if (this.view != null) {
            h_2.c(this.view);
            this.view.hideLoading();
            ComplaintView currentView = this.view;
            h_2.c(currentView);
            currentView.showFileUploaded(baseResponse);
        }

    }

    /**
     * Loading shows before dispatch. Only userId goes into the request input.
     */
    public final void uploadImageOne(String userId, String filePath) {
        h_2.e(userId, "userId");
        h_2.e(filePath, "filePath");
        if (this.view != null) {
            h_2.c(this.view);
            this.view.showLoading();
        }

        // The image helpers share imageInput, so a second call replaces the first one's input.
        this.imageInput = new ImageDelete(userId);
        ComplaintApi complaintService = this.service;
        h_2.c(complaintService);
        Context currentContext = this.context;
        ImageDelete input = this.imageInput;
        h_2.c(input);
        complaintService.uploadImageOne(currentContext, input, this);
    }

    public final void uploadImageTwo(String userId, String filePath) {
        h_2.e(userId, "userId");
        h_2.e(filePath, "filePath");
        if (this.view != null) {
            h_2.c(this.view);
            this.view.showLoading();
        }

        this.imageInput = new ImageDelete(userId);
        ComplaintApi complaintService = this.service;
        h_2.c(complaintService);
        Context currentContext = this.context;
        ImageDelete input = this.imageInput;
        h_2.c(input);
        complaintService.uploadImageTwo(currentContext, input, this);
    }

    /**
     * Every one of the 28 arguments is checked before any state changes.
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
        h_2.e(mobile, "mobile");
        h_2.e(devcie, "devcie");
        h_2.e(servcieNo, "servcieNo");
        h_2.e(alternateMobileNo, "alternateMobileNo");
        h_2.e(landMark, "landMark");
        h_2.e(complaint_code, "Complaint_Code");
        h_2.e(Complaint_Type, "Complaint_Type");
        h_2.e(userId, "userId");
        h_2.e(category_id, "category_id");
        h_2.e(sub_category_id, "sub_category_id");
        h_2.e(districtId, "districtId");
        h_2.e(divisionId, "divisionId");
        h_2.e(circleId, "circleId");
        h_2.e(subDivisionId, "subDivisionId");
        h_2.e(sectionId, "sectionId");
        h_2.e(regionId, "regionId");
        h_2.e(description, "description");
        h_2.e(image_1, "image_1");
        h_2.e(image_2, "image_2");
        h_2.e(latitude, "latitude");
        h_2.e(longitude, "longitude");
        h_2.e(rescue_id, "rescue_id");
        h_2.e(image_name_one, "image_name_one");
        h_2.e(image_name_two, "image_name_two");
        h_2.e(device, "device");
        h_2.e(service_name, "service_name");
        h_2.e(service_address, "service_address");
        h_2.e(applicationNo, "applicationNo");

        // The landmark is kept separately from the built request.
        this.landmark = landMark;
        // The order must match ServiceListInput's constructor. alternateMobileNo moves from fourth
        // parameter to last, and an empty string fills the slot before it. Both devcie and device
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
                "",
                alternateMobileNo
        );
        // Loading shows only after the input is built, just before dispatch.
        if (this.view != null) {
            h_2.c(this.view);
            this.view.showLoading();
        }

        ComplaintApi complaintService = this.service;
        h_2.c(complaintService);
        Context currentContext = this.context;
        ServiceListInput input = this.complaintData;
        h_2.c(input);
        complaintService.submitComplaint(currentContext, input, this);
    }

    public final void fetchSubCategories(String categoryId) {
        h_2.e(categoryId, "categoryId");
        // The category id is wrapped and kept in subCategoryData until the next fetch replaces it.
        this.subCategoryData = new SubCategoryData(categoryId);
        if (this.view != null) {
            h_2.c(this.view);
            this.view.showLoading();
        }

        ComplaintApi complaintService = this.service;
        h_2.c(complaintService);
        Context currentContext = this.context;
        SubCategoryData input = this.subCategoryData;
        h_2.c(input);
        complaintService.fetchSubCategories(currentContext, input, this);
    }

    public final void uploadFileOne(String userId, String filePath) {
        h_2.e(userId, "userId");
        h_2.e(filePath, "filePath");
        if (this.view != null) {
            h_2.c(this.view);
            this.view.showLoading();
        }

        // Unlike the image helpers, both userId and filePath go into the input. The service reads
        // the file from this path.
        this.fileOneInput = new ImageUploadInput(userId, filePath);
        ComplaintApi complaintService = this.service;
        h_2.c(complaintService);
        Context currentContext = this.context;
        ImageUploadInput input = this.fileOneInput;
        h_2.c(input);
        complaintService.uploadFileOne(currentContext, input, this);
    }

    public final void uploadFileTwo(String userId, String filePath) {
        h_2.e(userId, "userId");
        h_2.e(filePath, "filePath");
        if (this.view != null) {
            h_2.c(this.view);
            this.view.showLoading();
        }

        // This uses the Two input type so that the service sends the fileTwo part.
        this.fileTwoInput = new ImageUploadTwoInput(userId, filePath);
        ComplaintApi complaintService = this.service;
        h_2.c(complaintService);
        Context currentContext = this.context;
        ImageUploadTwoInput input = this.fileTwoInput;
        h_2.c(input);
        complaintService.uploadFileTwo(currentContext, input, this);
    }
}
