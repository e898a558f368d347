/*
 * Builds each request the same way: it encrypts the inputs with SecureStrings.encryptAll, creates
 * an ApiService for the given context, and passes the call to ApiCall.subscribeAndDecode. That
 * call gets a handler wrapping the caller's callback. The handler decrypts the string reply and
 * parses it with Gson before calling back. A new service object is created for every call, and
 * none is kept.
 */
package app.auth;

import android.content.Context;

import app.core.DateFormatter;
import app.core.SecureStrings;
import app.net.ApiCall;
import app.net.ApiClient;
import app.net.ApiService;

public final class AuthRepositoryImpl implements AuthRepository {

    @Override
    public void fetchDetails(Context context, String mobileNo, DetailsCallback observer){
        String paramInfo = SecureStrings.encryptAll(mobileNo);
        ApiService service = ApiClient.createService(ApiService.class, context);
        ApiCall.subscribeAndDecode(service.forgot(paramInfo), new DetailsHandler(observer));
    }

    @Override
    public void changePassword(Context context, String userName, String password, PasswordChangeCallback callback) {
        // The old password is not part of this request.
        String param = SecureStrings.encryptAll(userName, password);
        ApiService service = ApiClient.createService(ApiService.class, context);
        ApiCall.subscribeAndDecode(service.changepwd(param), new PasswordChangeHandler(callback));
    }

    @Override
    public void login(Context context, String mobileNo, String imeiNo, LoginCallback observer) {
        // Besides the mobile number and IMEI, the value of DateFormatter.now() is encrypted as a
        // third value.
        String paramInfo = SecureStrings.encryptAll(mobileNo, imeiNo, DateFormatter.now());
        ApiService service = ApiClient.createService(ApiService.class, context);
        ApiCall.subscribeAndDecode(service.mappap(paramInfo), new LoginHandler(observer));
    }

    @Override
    public void fetchUserInfo(Context context, ProfileCallback callback) {
        ApiService service = ApiClient.createService(ApiService.class, context);
        // This request is sent with no parameters, so nothing is encrypted.
        ApiCall.subscribeAndDecode(service.logoutmb(), new ProfileHandler(callback));
    }

    @Override
    public void updateStatus(Context context, String token, String serviceNo, StatusCallback observer) {
        String paramInfo = SecureStrings.encryptAll(token, serviceNo);
        ApiService service = ApiClient.createService(ApiService.class, context);
        ApiCall.subscribeAndDecode(service.delapp(paramInfo), new StatusHandler(observer));
    }
}
