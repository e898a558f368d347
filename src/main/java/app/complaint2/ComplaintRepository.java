/*
 * Implements the complaint data source over the REST API client. Each method creates an ApiService
 * for the given context and builds an RxJava Observable for one endpoint. The Observable runs on
 * the io scheduler and delivers its result on the Android main thread. It is subscribed with a
 * pair of small static helpers that call either the listener's success method or its onError. JSON
 * requests carry the content and accept types from TangedcoApplication.Companion, while the two
 * file uploads send a multipart part instead. The error Throwable is dropped, so listeners only
 * learn that a call failed.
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
import app.location.AppLog;

import com.galmelia.tangedco.TangedcoApplication;

import java.io.File;

import okhttp3.RequestBody;
import network.api.ApiService;
import network.api.PublicApiClient;

public final class ComplaintRepository
implements ComplaintDataSource {
    /**
     * The static helpers turn the subscribe lambdas into listener calls; each failure helper
     * ignores the Throwable because ErrorCallback.onError takes no argument.
     */
    private static final void uploadImageSuccess(ImageUploadListener imageUploadListener, StatusMessage statusMessage) {
        imageUploadListener.onImageUploaded(statusMessage);
    }

    private static final void uploadImageFailure(ImageUploadListener imageUploadListener, Throwable throwable) {
        imageUploadListener.onError();
    }

    private static final void fetchServiceListSuccess(ServiceListListener serviceListListener, ComplaintResponse complaintResponse) {
        serviceListListener.onServiceList(complaintResponse);
    }

    private static final void fetchServiceListFailure(ServiceListListener serviceListListener, Throwable throwable) {
        serviceListListener.onError();
    }

    private static final void deleteComplaintSuccess(DeleteListener deleteListener, ErrorResponse errorResponse) {
        deleteListener.onDeleted(errorResponse);
    }

    private static final void deleteComplaintFailure(DeleteListener deleteListener, Throwable throwable) {
        deleteListener.onError();
    }

    private static final void uploadFileOneSuccess(FileUploadListener fileUploadListener, StatusMessage statusMessage) {
        fileUploadListener.onFileUploaded(statusMessage);
    }

    private static final void uploadFileOneFailure(FileUploadListener fileUploadListener, Throwable throwable) {
        fileUploadListener.onError();
    }

    private static final void uploadFileTwoSuccess(FileUploadListener fileUploadListener, StatusMessage statusMessage) {
        fileUploadListener.onFileUploaded(statusMessage);
    }

    private static final void uploadFileTwoFailure(FileUploadListener fileUploadListener, Throwable throwable) {
        fileUploadListener.onError();
    }

    private static final void fetchSubCategoriesSuccess(SubCategoryListener subCategoryListener, SubCategoryResponse subCategoryResponse) {
        subCategoryListener.onSubCategories(subCategoryResponse);
    }

    private static final void fetchSubCategoriesFailure(SubCategoryListener subCategoryListener, Throwable throwable) {
        subCategoryListener.onError();
    }

    private static final void fetchServiceListByUserSuccess(UserDetailsListener userDetailsListener, ItemListResponse itemListResponse) {
        userDetailsListener.onUserDetails(itemListResponse);
    }

    private static final void fetchServiceListByUserFailure(UserDetailsListener userDetailsListener, Throwable throwable) {
        userDetailsListener.onError();
    }

    private static final void uploadImageLegacySuccess(ImageUploadListener imageUploadListener, StatusMessage statusMessage) {
        imageUploadListener.onImageUploaded(statusMessage);
    }

    private static final void uploadImageLegacyFailure(ImageUploadListener imageUploadListener, Throwable throwable) {
        imageUploadListener.onError();
    }

    @Override
    public void uploadImage(Context context, ImageDelete imageDelete, ImageUploadListener imageUploadListener) {
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        TangedcoApplication.Companion companion = TangedcoApplication.Companion;
        // Calls the deleteImageTwo endpoint with the ImageDelete body and the JSON content and
        // accept types.
        io.reactivex.Observable<StatusMessage> request = apiService.deleteImageTwo(
                companion.getJsonContentType(),
                companion.getJsonAcceptType(),
                imageDelete
        );
        io.reactivex.Observable<StatusMessage> chained = request;
        // subscribeOn moves the network call to the io scheduler and observeOn brings the
        // callbacks back to the main thread, so listeners may touch views. If any step returns
        // null, nothing is subscribed and neither callback runs, which leaves the caller's
        // progress indicator showing.
        if (chained != null && (request = chained.subscribeOn(io.reactivex.schedulers.Schedulers.io())) != null && (chained = request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())) != null) {
            chained.subscribe(statusMessage -> uploadImageSuccess(imageUploadListener, statusMessage), throwable -> uploadImageFailure(imageUploadListener, throwable));
        }
    }

    @Override
    public void deleteComplaint(Context context, DeleteConsumerRequest deleteConsumerRequest, DeleteListener deleteListener) {
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        TangedcoApplication.Companion companion = TangedcoApplication.Companion;
        // Same threading as the other calls but chained directly, without null checks; the
        // response type is ErrorResponse, which the listener receives as the delete result.
        apiService.deleteServiceNumber(companion.getJsonContentType(), companion.getJsonAcceptType(), deleteConsumerRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(errorResponse -> deleteComplaintSuccess(deleteListener, errorResponse), throwable -> deleteComplaintFailure(deleteListener, throwable));
    }

    @Override
    public void fetchServiceListByUser(Context context, UserInput userInput, UserDetailsListener userDetailsListener) {
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        TangedcoApplication.Companion companion = TangedcoApplication.Companion;
        // Posts the UserInput to getServiceAccount; the ItemListResponse goes to onUserDetails.
        apiService.getServiceAccount(companion.getJsonContentType(), companion.getJsonAcceptType(), userInput).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(itemListResponse -> fetchServiceListByUserSuccess(userDetailsListener, itemListResponse), throwable -> fetchServiceListByUserFailure(userDetailsListener, throwable));
    }

    @Override
    public void uploadImageLegacy(Context context, ImageDelete imageDelete, ImageUploadListener imageUploadListener) {
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        TangedcoApplication.Companion companion = TangedcoApplication.Companion;
        // Same flow as uploadImage, but against deleteImageOne.
        io.reactivex.Observable<StatusMessage> request = apiService.deleteImageOne(
                companion.getJsonContentType(),
                companion.getJsonAcceptType(),
                imageDelete
        );
        io.reactivex.Observable<StatusMessage> chained = request;
        if (chained != null && (request = chained.subscribeOn(io.reactivex.schedulers.Schedulers.io())) != null && (chained = request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())) != null) {
            chained.subscribe(statusMessage -> uploadImageLegacySuccess(imageUploadListener, statusMessage), throwable -> uploadImageLegacyFailure(imageUploadListener, throwable));
        }
    }

    @Override
    public void uploadFileOne(Context context, ImageUploadInput imageUploadInput, FileUploadListener fileUploadListener) {
        // Logs the picked file's path and size in KB before it is uploaded
        File sourceFile = new File(imageUploadInput.getFileOne());
        // Integer division truncates, so 1,500 bytes logs as 1 KB and anything under 1,024 bytes
        // logs as 0. File.length returns 0 for a missing file, so a bad path shows as 0 KB here
        // rather than failing.
        long sizeKb = sourceFile.length() / 1024;
        AppLog.debug("File Path : " + sourceFile.getPath() + ", File size : " + sizeKb + " KB");
        // A second File object for the same path is used for the upload itself.
        File file = new File(imageUploadInput.getFileOne());
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("image/*"), file);
        // The form field name fileOne and the file's own name identify this part in the multipart
        // request.
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("fileOne", file.getName(), requestBody);
        // Unlike the JSON calls, no content or accept type arguments are passed; the user id
        // travels as a separate argument next to the part.
        io.reactivex.Observable<StatusMessage> request = PublicApiClient.INSTANCE.createService(ApiService.class, context).uploadImageOne(imageUploadInput.getUserId(), part);
        io.reactivex.Observable<StatusMessage> chained = request;
        // Same null-guarded chain as uploadImage: a null at any step means no request is made and
        // no callback runs.
        if (chained != null && (request = chained.subscribeOn(io.reactivex.schedulers.Schedulers.io())) != null && (chained = request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())) != null) {
            chained.subscribe(statusMessage -> uploadFileOneSuccess(fileUploadListener, statusMessage), throwable -> uploadFileOneFailure(fileUploadListener, throwable));
        }
    }

    @Override
    public void uploadFileTwo(Context context, ImageUploadTwoInput imageUploadTwoInput, FileUploadListener fileUploadListener) {
        // Logs the picked file's path and size in KB before it is uploaded
        File sourceFile = new File(imageUploadTwoInput.getFileTwo());
        // Same truncation as in uploadFileOne: 2,047 bytes logs as 1 KB.
        long sizeKb = sourceFile.length() / 1024;
        AppLog.debug("File Path : " + sourceFile.getPath() + ", File size : " + sizeKb + " KB");
        File file = new File(imageUploadTwoInput.getFileTwo());
        RequestBody requestBody = RequestBody.create(okhttp3.MediaType.parse("image/*"), file);
        // The part is named fileTwo; apart from the endpoint uploadImageTwo, this is the only
        // difference from uploadFileOne.
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.createFormData("fileTwo", file.getName(), requestBody);
        io.reactivex.Observable<StatusMessage> request = PublicApiClient.INSTANCE.createService(ApiService.class, context).uploadImageTwo(imageUploadTwoInput.getUserId(), part);
        io.reactivex.Observable<StatusMessage> chained = request;
        if (chained != null && (request = chained.subscribeOn(io.reactivex.schedulers.Schedulers.io())) != null && (chained = request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())) != null) {
            chained.subscribe(statusMessage -> uploadFileTwoSuccess(fileUploadListener, statusMessage), throwable -> uploadFileTwoFailure(fileUploadListener, throwable));
        }
    }

    @Override
    public void fetchSubCategories(Context context, SubCategoryData subCategoryData, SubCategoryListener subCategoryListener) {
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        TangedcoApplication.Companion companion = TangedcoApplication.Companion;
        // Posts SubCategoryData to getSubcategories; the response goes to onSubCategories.
        apiService.getSubcategories(companion.getJsonContentType(), companion.getJsonAcceptType(), subCategoryData).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subCategoryResponse -> fetchSubCategoriesSuccess(subCategoryListener, subCategoryResponse), throwable -> fetchSubCategoriesFailure(subCategoryListener, throwable));
    }

    @Override
    public void fetchServiceList(Context context, ServiceListInput serviceListInput, ServiceListListener serviceListListener) {
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        TangedcoApplication.Companion companion = TangedcoApplication.Companion;
        // Posts the complaint through postComplaint; the ComplaintResponse goes to onServiceList.
        apiService.postComplaint(companion.getJsonContentType(), companion.getJsonAcceptType(), serviceListInput).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(complaintResponse -> fetchServiceListSuccess(serviceListListener, complaintResponse), throwable -> fetchServiceListFailure(serviceListListener, throwable));
    }
}
