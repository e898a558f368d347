/*
 * Runs a string-returning Rx request on the io scheduler and delivers its results on the Android
 * main thread. Each emitted string is turned into a success or an error callback.
 */
package app.net;

import java.io.StringReader;

import app.core.Logger;
import app.core.SecureStrings;
import app.model.BaseResponse;

public class ApiCall {

    public static <T extends String> void subscribeAndDecode(io.reactivex.Observable<T> apiCall, final ApiCallback<T> callback) {
        apiCall.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<T>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
            }

            @Override
            public void onNext(T result) {
                // The raw string is passed through SecureStrings.decrypt and read leniently as a
                // BaseResponse only to test isSuccess. onSuccess still receives the original,
                // undecoded result.
                String res = SecureStrings.decrypt(result);
                Logger.log("Decode String Rxutils" + res);
                com.google.gson.Gson parser = new com.google.gson.Gson();
                com.google.gson.stream.JsonReader reader = new com.google.gson.stream.JsonReader(new StringReader(res));
                reader.setLenient(true);
                BaseResponse response = parser.fromJson(reader, BaseResponse.class);
                if (callback != null)
                    if (response.isSuccess()) {
                        callback.onSuccess(result);
                    } else {
                        // A failed response becomes an UNEXPECTED ApiError whose message is the
                        // response's message.
                        callback.onError(ApiError.fromThrowable(new Throwable(response.getMessage())));
                    }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null)
                    callback.onStart();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
