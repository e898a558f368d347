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

import ka.a0_2;
import ka.u_2;

import network.api.ApiService;
import network.api.PublicApiClient;

import u8.e_2;

import x9.h_2;

/**
 * Each method builds a new ApiService from the context. A response goes to the listener's success
 * method. Any throwable goes to onError, and its details are discarded.
 */
public final class ComplaintService implements ComplaintApi {
    public ComplaintService() {
    }

    @Override
    public void submitComplaint(Context context, final ServiceListInput serviceListInput, final SubmitCallback listener) {
        h_2.e(context, "context");
        h_2.e(serviceListInput, "serviceListInput");
        h_2.e(listener, "listener");
        PublicApiClient.INSTANCE.createService(ApiService.class, context).postComplaint(TangedcoApplication.Companion.getJsonContentType(), TangedcoApplication.Companion.getJsonAcceptType(), serviceListInput).k(k9.a_2.a()).d(w8.a_2.a()).h((response) -> {
            h_2.e(listener, "$listener");
            h_2.e(response, "it");
            listener.onSuccess(response);
        }, (throwable) -> {
            h_2.e(listener, "$listener");
            h_2.e(throwable, "it");
            listener.onError();
        });
    }

    @Override
    public void uploadImageTwo(Context context, ImageDelete imageUploadInput, final ImageUploadCallback listener) {
        h_2.e(context, "context");
        h_2.e(imageUploadInput, "imageUploadInput");
        h_2.e(listener, "listener");
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        TangedcoApplication.Companion companion = TangedcoApplication.Companion;
        // If this or any later step returns null, nothing is sent and the listener is never
        // called.
        e_2<StatusMessage> deleteRequest = apiService.deleteImageTwo(companion.getJsonContentType(), companion.getJsonAcceptType(), imageUploadInput);
        if (deleteRequest != null) {
            e_2<StatusMessage> subscribedRequest = deleteRequest.k(k9.a_2.a());
            if (subscribedRequest != null) {
                e_2 observedRequest = subscribedRequest.d(w8.a_2.a());
                if (observedRequest != null) {
                    observedRequest.h((z8.d_2<StatusMessage>) (StatusMessage image) -> {
                        h_2.e(listener, "$listener");
                        h_2.e(image, "it");
                        listener.onImageUploaded(image);
                    }, (z8.d_2<Throwable>) (throwable) -> {
                        h_2.e(listener, "$listener");
                        h_2.e(throwable, "it");
                        listener.onError();
                    });
                }
            }
        }

    }

    @Override
    public void uploadFileTwo(Context context, ImageUploadTwoInput imageUploadTwoInput, final FileUploadCallback listener) {
        h_2.e(context, "context");
        h_2.e(imageUploadTwoInput, "imageUploadTwoInput");
        h_2.e(listener, "listener");
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        // File.length() returns 0 for a missing file, so a bad path still logs and builds a
        // request.
        File file_1 = new File(imageUploadTwoInput.getFileTwo());
        long fileLength = file_1.length();
        // Integer division truncates. Example: 2,560,000 bytes logs 2500 KB, and a 1023-byte file
        // logs 0 KB.
        long fileSize = fileLength / (long) 1024;
        AppLog.debug("File Path : " + file_1.getPath() + ", File size : " + fileSize + " KB");
        final File imageFile_2 = new File(imageUploadTwoInput.getFileTwo());
        a0_2 requestBody_2 = a0_2.c(u_2.d("image/*"), imageFile_2);
        // This form part is named fileTwo. uploadFileOne uses fileOne, and each name stays paired
        // with its own endpoint.
        ka.v_2.b_2 fileToUpload_2 = ka.v_2.b_2.b("fileTwo", imageFile_2.getName(), requestBody_2);
        // The user id travels as a separate argument, apart from the file part.
        e_2<StatusMessage> uploadRequest = apiService.uploadImageTwo(imageUploadTwoInput.getUserId(), fileToUpload_2);
        // If this or any later step returns null, the upload is skipped silently and the listener
        // is never called.
        if (uploadRequest != null) {
            e_2<StatusMessage> subscribedRequest = uploadRequest.k(k9.a_2.a());
            if (subscribedRequest != null) {
                e_2 observedRequest = subscribedRequest.d(w8.a_2.a());
                if (observedRequest != null) {
                    observedRequest.h((z8.d_2<StatusMessage>) (StatusMessage statusMessage) -> {
                        h_2.e(listener, "$listener");
                        h_2.e(statusMessage, "it");
                        listener.onFileUploaded(statusMessage);
                    }, (z8.d_2<Throwable>) (throwable) -> {
                        h_2.e(listener, "$listener");
                        h_2.e(throwable, "it");
                        listener.onError();
                    });
                }
            }
        }

    }

    @Override
    public void uploadImageOne(Context context, ImageDelete imageUploadInput, final ImageUploadCallback listener) {
        h_2.e(context, "context");
        h_2.e(imageUploadInput, "imageUploadInput");
        h_2.e(listener, "listener");
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        TangedcoApplication.Companion companion = TangedcoApplication.Companion;
        // The request body holds only what ImageDelete carries.
        e_2<StatusMessage> deleteRequest = apiService.deleteImageOne(companion.getJsonContentType(), companion.getJsonAcceptType(), imageUploadInput);
        // If this or any later step returns null, the listener is never called.
        if (deleteRequest != null) {
            e_2<StatusMessage> subscribedRequest = deleteRequest.k(k9.a_2.a());
            if (subscribedRequest != null) {
                e_2 observedRequest = subscribedRequest.d(w8.a_2.a());
                if (observedRequest != null) {
                    observedRequest.h((z8.d_2<StatusMessage>) (StatusMessage image) -> {
                        h_2.e(listener, "$listener");
                        h_2.e(image, "it");
                        listener.onImageUploaded(image);
                    }, (z8.d_2<Throwable>) (throwable) -> {
                        h_2.e(listener, "$listener");
                        h_2.e(throwable, "it");
                        listener.onError();
                    });
                }
            }
        }

    }

    @Override
    public void uploadFileOne(Context context, ImageUploadInput imageUploadInput, final FileUploadCallback listener) {
        h_2.e(context, "context");
        h_2.e(imageUploadInput, "imageUploadInput");
        h_2.e(listener, "listener");
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        File file = new File(imageUploadInput.getFileOne());
        long fileLength = file.length();
        // Example: 51,200 bytes logs 50 KB, and any remainder below 1024 bytes is dropped.
        long fileSize = fileLength / (long) 1024;
        AppLog.debug("File Path : " + file.getPath() + ", File size : " + fileSize + " KB");
        final File imageFile = new File(imageUploadInput.getFileOne());
        a0_2 requestBody_1 = a0_2.c(u_2.d("image/*"), imageFile);
        // The part name fileOne matches this endpoint. uploadFileTwo uses fileTwo.
        ka.v_2.b_2 fileToUpload = ka.v_2.b_2.b("fileOne", imageFile.getName(), requestBody_1);
        e_2<StatusMessage> uploadRequest = apiService.uploadImageOne(imageUploadInput.getUserId(), fileToUpload);
        // If this or any later step returns null, the upload is skipped silently and the listener
        // is never called.
        if (uploadRequest != null) {
            e_2<StatusMessage> subscribedRequest = uploadRequest.k(k9.a_2.a());
            if (subscribedRequest != null) {
                e_2 observedRequest = subscribedRequest.d(w8.a_2.a());
                if (observedRequest != null) {
                    observedRequest.h((z8.d_2<StatusMessage>) (StatusMessage statusMessage) -> {
                        h_2.e(listener, "$listener");
                        h_2.e(statusMessage, "it");
                        listener.onFileUploaded(statusMessage);
                    }, (z8.d_2<Throwable>) (throwable) -> {
                        h_2.e(listener, "$listener");
                        h_2.e(throwable, "it");
                        listener.onError();
                    });
                }
            }
        }

    }

    @Override
    public void fetchSubCategories(Context context, SubCategoryData subCategoryData, final SubCategoryCallback listener) {
        h_2.e(context, "context");
        h_2.e(subCategoryData, "subCategoryData");
        h_2.e(listener, "listener");
        ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
        TangedcoApplication.Companion companion = TangedcoApplication.Companion;
        // Unlike the upload methods, this chain has no null checks between steps.
        apiService.getSubcategories(companion.getJsonContentType(), companion.getJsonAcceptType(), subCategoryData).k(k9.a_2.a()).d(w8.a_2.a()).h((subCategoryResponse) -> {
            h_2.e(listener, "$listener");
            h_2.e(subCategoryResponse, "it");
            listener.onSuccess(subCategoryResponse);
        }, (throwable) -> {
            h_2.e(listener, "$listener");
            h_2.e(throwable, "it");
            listener.onError();
        });
    }
}
