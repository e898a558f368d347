package app.net;

import java.io.StringReader;

import app.core.Logger;
import app.core.SecureStrings;
import app.model.BaseResponse;

public class ApiCall {

    /**
     * Results arrive as encoded strings and are decoded before parsing. The callback still
     * receives the raw, undecoded result.
     */
    public static <T extends String> void subscribeAndDecode(u8.e_2<T> apiCall, final ApiCallback<T> callback) {
        apiCall.k(k9.a_2.a()).d(w8.a_2.a()).a(new u8.g_2<T>() {
            @Override
            public void d(x8.b_2 disposable) {
            }

            @Override
            public void e(T result) {
                String res = SecureStrings.decrypt(result);
                Logger.log("Decode String Rxutils" + res);
                g5.f_2 parser = new g5.f_2();
                n5.a_2 reader = new n5.a_2(new StringReader(res));
                reader.w0(true);
                BaseResponse response = (BaseResponse) parser.j(reader, BaseResponse.class);
                // With a null callback, the result is still decoded and parsed; only delivery is
                // skipped.
                if (callback != null)
                    if (response.isError()) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(ApiError.fromThrowable(new Throwable(response.getMessage())));
                    }
            }

            @Override
            public void b(Throwable e) {
                if (callback != null)
                    callback.onStart();
            }

            @Override
            public void a() {

            }
        });
    }
}
