/*
 * Each method takes the input model for one complaint-service request, plus a callback. The
 * callback's own success method receives the parsed answer. Failures arrive through the methods
 * the callback inherits from ErrorCallback.
 */
package app.complaint.api;

import android.content.Context;

import app.complaint.ComplaintResponse;
import app.complaint.StatusMessage;
import app.complaint.model.ImageDelete;
import app.complaint.model.ImageUploadInput;
import app.complaint.model.ImageUploadTwoInput;
import app.complaint.model.ServiceListInput;
import app.complaint.model.SubCategoryData;
import app.complaint.model.SubCategoryResponse;

import presenter.ErrorCallback;

/**
 * The complaint service calls of the complaint form: post a complaint, upload or remove either
 * photo, and the sub-categories of a category. Each answer, or a failure, reaches the callback given.
 */
public interface ComplaintApi {
    void submitComplaint(Context context, ServiceListInput serviceListInput, SubmitCallback listener);

    /**
     * The two image calls take an ImageDelete input and report through onImageUploaded. The two
     * file calls take their own input types and report through onFileUploaded.
     */
    void uploadImageOne(Context context, ImageDelete imageUploadInput, ImageUploadCallback listener);

    void uploadImageTwo(Context context, ImageDelete imageUploadInput, ImageUploadCallback listener);

    void uploadFileOne(Context context, ImageUploadInput imageUploadInput, FileUploadCallback listener);

    void uploadFileTwo(Context context, ImageUploadTwoInput imageUploadTwoInput, FileUploadCallback listener);

    void fetchSubCategories(Context context, SubCategoryData subCategoryData, SubCategoryCallback listener);

    /**
     * Each callback adds one success method to ErrorCallback, so an implementation must also
     * handle that interface's failure methods.
     */
    interface SubmitCallback extends ErrorCallback {
        void onSuccess(ComplaintResponse response);
    }

    interface ImageUploadCallback extends ErrorCallback {
        void onImageUploaded(StatusMessage response);
    }

    interface FileUploadCallback extends ErrorCallback {
        void onFileUploaded(StatusMessage response);
    }

    interface SubCategoryCallback extends ErrorCallback {
        void onSuccess(SubCategoryResponse response);
    }
}
