/*
 * Declares the asynchronous operations of the complaint screen's data layer, with one callback
 * interface per result type. Each operation takes an Android Context, a request model and a
 * listener. The result arrives later through the listener's success method, or through onError
 * inherited from ErrorCallback. ComplaintRepository implements the operations and
 * ComplaintPresenter implements every listener.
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
import presenter.ErrorCallback;

public interface ComplaintDataSource {
    /**
     * Both uploadImage and uploadImageLegacy take the same ImageDelete request and report through
     * ImageUploadListener; only the implementation decides which endpoint each one calls.
     */
    public void uploadImage(Context context, ImageDelete imageUploadInput, ImageUploadListener listener);

    public void deleteComplaint(Context context, DeleteConsumerRequest deleteConsumer, DeleteListener listener);

    public void fetchServiceListByUser(Context context, UserInput useridInput, UserDetailsListener listener);

    public void uploadImageLegacy(Context context, ImageDelete imageUploadInput, ImageUploadListener listener);

    /**
     * uploadFileOne and uploadFileTwo share FileUploadListener, so a listener serving both cannot
     * tell from the callback which upload finished.
     */
    public void uploadFileOne(Context context, ImageUploadInput imageUploadInput, FileUploadListener listener);

    public void uploadFileTwo(Context context, ImageUploadTwoInput imageUploadTwoInput, FileUploadListener listener);

    public void fetchSubCategories(Context context, SubCategoryData subCategoryData, SubCategoryListener listener);

    public void fetchServiceList(Context context, ServiceListInput serviceListInput, ServiceListListener listener);

    /**
     * Each listener carries only its success path; failures come through ErrorCallback.onError,
     * which takes no arguments.
     */
    public static interface ServiceListListener
    extends ErrorCallback {
        public void onServiceList(ComplaintResponse response);
    }

    public static interface DeleteListener
    extends ErrorCallback {
        public void onDeleted(ErrorResponse response);
    }

    public static interface UserDetailsListener
    extends ErrorCallback {
        public void onUserDetails(ItemListResponse response);
    }

    public static interface FileUploadListener
    extends ErrorCallback {
        public void onFileUploaded(StatusMessage response);
    }

    public static interface ImageUploadListener
    extends ErrorCallback {
        public void onImageUploaded(StatusMessage response);
    }

    public static interface SubCategoryListener
    extends ErrorCallback {
        public void onSubCategories(SubCategoryResponse response);
    }
}
