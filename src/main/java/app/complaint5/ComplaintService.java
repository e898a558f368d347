/*
 * Runs the complaint screen's network requests through an ApiService created from PublicApiClient
 * on each call. The submit, delete and sub-category methods send JSON bodies with the
 * application's JSON content and accept types. The two file methods send a multipart image part.
 * Each request is subscribed on the RxJava io scheduler and observed on the Android main thread. A
 * success goes to the listener method for that request type, and any error goes to
 * listener.onError with the throwable dropped. The class keeps no state between calls.
 */
package app.complaint5;

import android.content.Context;

import app.complaint.StatusMessage;
import app.complaint.api.ComplaintApi;
import app.complaint.model.ImageDelete;
import app.complaint.model.ImageUploadInput;
import app.complaint.model.ImageUploadTwoInput;
import app.complaint.model.ServiceListInput;
import app.complaint.model.SubCategoryData;
import app.location.AppLog;

import com.galmelia.tangedco.TangedcoApplication;

import java.io.File;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import network.api.ApiService;
import network.api.PublicApiClient;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
public final class ComplaintService implements ComplaintApi {
    public ComplaintService() {
    }

    @Override
    public void submitComplaint(Context context, final ServiceListInput serviceListInput, final SubmitCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(serviceListInput, "serviceListInput");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // subscribeOn moves the network work off the caller's thread. observeOn brings both
        // consumers back to the main thread, where the presenter touches the view.
        PublicApiClient.INSTANCE.createService(ApiService.class, context).postComplaint(TangedcoApplication.Companion.getJsonContentType(), TangedcoApplication.Companion.getJsonAcceptType(), serviceListInput).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((response) -> {
            Intrinsics.checkNotNullParameter(listener, "$listener");
            Intrinsics.checkNotNullParameter(response, "it");
            listener.onSuccess(response);
        }, (throwable) -> {
            Intrinsics.checkNotNullParameter(listener, "$listener");
            Intrinsics.checkNotNullParameter(throwable, "it");
            // The throwable is not forwarded, so the listener only learns that the request failed.
            listener.onError();
        });
    }

    @Override
    public void uploadImageTwo(Context context, ImageDelete imageUploadInput, final ImageUploadCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUploadInput, "imageUploadInput");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        TangedcoApplication.Companion companion = TangedcoApplication.Companion;
        Observable<StatusMessage> deleteRequest = apiService.deleteImageTwo(companion.getJsonContentType(), companion.getJsonAcceptType(), imageUploadInput);
        // Each stage is null-checked. If any stage is null, the request is never subscribed,
        // nothing is sent and no listener method runs.
        if (deleteRequest != null) {
            Observable<StatusMessage> subscribedRequest = deleteRequest.subscribeOn(io.reactivex.schedulers.Schedulers.io());
            if (subscribedRequest != null) {
                Observable observedRequest = subscribedRequest.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                if (observedRequest != null) {
                    observedRequest.subscribe((io.reactivex.functions.Consumer<StatusMessage>) (StatusMessage image) -> {
                        Intrinsics.checkNotNullParameter(listener, "$listener");
                        Intrinsics.checkNotNullParameter(image, "it");
                        listener.onImageUploaded(image);
                    }, (io.reactivex.functions.Consumer<Throwable>) (throwable) -> {
                        Intrinsics.checkNotNullParameter(listener, "$listener");
                        Intrinsics.checkNotNullParameter(throwable, "it");
                        listener.onError();
                    });
                }
            }
        }

    }

    @Override
    public void uploadFileTwo(Context context, ImageUploadTwoInput imageUploadTwoInput, final FileUploadCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUploadTwoInput, "imageUploadTwoInput");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        File file_1 = new File(imageUploadTwoInput.getFileTwo());
        long fileLength = file_1.length();
        // Integer division truncates to whole KB. A 1536-byte file logs 1 KB, and anything under
        // 1024 bytes logs 0 KB. File.length returns 0 for a missing file, so the log alone doesn't
        // show the file exists.
        long fileSize = fileLength / 1024;
        AppLog.debug("File Path : " + file_1.getPath() + ", File size : " + fileSize + " KB");
        // A second File for the same path, and this one feeds the request body.
        final File imageFile_2 = new File(imageUploadTwoInput.getFileTwo());
        RequestBody requestBody_2 = RequestBody.create(MediaType.parse("image/*"), imageFile_2);
        // Form field fileTwo carries the file's own name, so a path ending in photo.jpg is sent
        // with filename photo.jpg.
        okhttp3.MultipartBody.Part fileToUpload_2 = okhttp3.MultipartBody.Part.createFormData("fileTwo", imageFile_2.getName(), requestBody_2);
        // userId goes as a separate argument next to the part, and the reply is routed to
        // onFileUploaded rather than onImageUploaded.
        Observable<StatusMessage> uploadRequest = apiService.uploadImageTwo(imageUploadTwoInput.getUserId(), fileToUpload_2);
        if (uploadRequest != null) {
            Observable<StatusMessage> subscribedRequest = uploadRequest.subscribeOn(io.reactivex.schedulers.Schedulers.io());
            if (subscribedRequest != null) {
                Observable observedRequest = subscribedRequest.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                if (observedRequest != null) {
                    observedRequest.subscribe((io.reactivex.functions.Consumer<StatusMessage>) (StatusMessage statusMessage) -> {
                        Intrinsics.checkNotNullParameter(listener, "$listener");
                        Intrinsics.checkNotNullParameter(statusMessage, "it");
                        listener.onFileUploaded(statusMessage);
                    }, (io.reactivex.functions.Consumer<Throwable>) (throwable) -> {
                        Intrinsics.checkNotNullParameter(listener, "$listener");
                        Intrinsics.checkNotNullParameter(throwable, "it");
                        listener.onError();
                    });
                }
            }
        }

    }

    @Override
    public void uploadImageOne(Context context, ImageDelete imageUploadInput, final ImageUploadCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUploadInput, "imageUploadInput");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        TangedcoApplication.Companion companion = TangedcoApplication.Companion;
        Observable<StatusMessage> deleteRequest = apiService.deleteImageOne(companion.getJsonContentType(), companion.getJsonAcceptType(), imageUploadInput);
        if (deleteRequest != null) {
            Observable<StatusMessage> subscribedRequest = deleteRequest.subscribeOn(io.reactivex.schedulers.Schedulers.io());
            if (subscribedRequest != null) {
                Observable observedRequest = subscribedRequest.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                if (observedRequest != null) {
                    observedRequest.subscribe((io.reactivex.functions.Consumer<StatusMessage>) (StatusMessage image) -> {
                        Intrinsics.checkNotNullParameter(listener, "$listener");
                        Intrinsics.checkNotNullParameter(image, "it");
                        listener.onImageUploaded(image);
                    }, (io.reactivex.functions.Consumer<Throwable>) (throwable) -> {
                        Intrinsics.checkNotNullParameter(listener, "$listener");
                        Intrinsics.checkNotNullParameter(throwable, "it");
                        listener.onError();
                    });
                }
            }
        }

    }

    @Override
    public void uploadFileOne(Context context, ImageUploadInput imageUploadInput, final FileUploadCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageUploadInput, "imageUploadInput");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        File file = new File(imageUploadInput.getFileOne());
        long fileLength = file.length();
        // Same truncating KB calculation as in uploadFileTwo, used only for the debug log.
        long fileSize = fileLength / 1024;
        AppLog.debug("File Path : " + file.getPath() + ", File size : " + fileSize + " KB");
        final File imageFile = new File(imageUploadInput.getFileOne());
        RequestBody requestBody_1 = RequestBody.create(MediaType.parse("image/*"), imageFile);
        okhttp3.MultipartBody.Part fileToUpload = okhttp3.MultipartBody.Part.createFormData("fileOne", imageFile.getName(), requestBody_1);
        Observable<StatusMessage> uploadRequest = apiService.uploadImageOne(imageUploadInput.getUserId(), fileToUpload);
        if (uploadRequest != null) {
            Observable<StatusMessage> subscribedRequest = uploadRequest.subscribeOn(io.reactivex.schedulers.Schedulers.io());
            if (subscribedRequest != null) {
                Observable observedRequest = subscribedRequest.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                if (observedRequest != null) {
                    observedRequest.subscribe((io.reactivex.functions.Consumer<StatusMessage>) (StatusMessage statusMessage) -> {
                        Intrinsics.checkNotNullParameter(listener, "$listener");
                        Intrinsics.checkNotNullParameter(statusMessage, "it");
                        listener.onFileUploaded(statusMessage);
                    }, (io.reactivex.functions.Consumer<Throwable>) (throwable) -> {
                        Intrinsics.checkNotNullParameter(listener, "$listener");
                        Intrinsics.checkNotNullParameter(throwable, "it");
                        listener.onError();
                    });
                }
            }
        }

    }

    @Override
    public void fetchSubCategories(Context context, SubCategoryData subCategoryData, final SubCategoryCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(subCategoryData, "subCategoryData");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        TangedcoApplication.Companion companion = TangedcoApplication.Companion;
        apiService.getSubcategories(companion.getJsonContentType(), companion.getJsonAcceptType(), subCategoryData).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((subCategoryResponse) -> {
            Intrinsics.checkNotNullParameter(listener, "$listener");
            Intrinsics.checkNotNullParameter(subCategoryResponse, "it");
            listener.onSuccess(subCategoryResponse);
        }, (throwable) -> {
            Intrinsics.checkNotNullParameter(listener, "$listener");
            Intrinsics.checkNotNullParameter(throwable, "it");
            // As elsewhere, any failure collapses to a bare onError.
            listener.onError();
        });
    }
}
