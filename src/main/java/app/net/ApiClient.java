package app.net;

import android.content.Context;

import cb.k_2;

import java.util.concurrent.TimeUnit;

import ka.w_2;

import x9.h_2;

import za.s_2;

import app.network.converter.JsonConverterFactory;

/**
 * Helper object that builds API services for the app's backend URL.
 *
 * It adds cookie interceptors and a logging interceptor.
 */
public final class ApiClient {

  public static final ApiClient INSTANCE = new ApiClient();

  private ApiClient() { }

  /**
   * Builds a new client and service on every call. Callers should keep the result for reuse.
   */
  public static final <T> T createService(Class<T> serviceClass, Context context) {
    int CONNECT_TIMEOUT = 30;
    int WRITE_TIMEOUT = 10;
    w_2.b_2 okHttpClientBuilder = new w_2.b_2()
            .d(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .c(WRITE_TIMEOUT, TimeUnit.SECONDS);

    h_2.c(context);
    // Both cookie interceptors read and write the same stored preference set.
    okHttpClientBuilder.a(new CookieAddingInterceptor(context));
    okHttpClientBuilder.a(new CookieSavingInterceptor(context));

    ua.a_2 httpLoggingInterceptor = new ua.a_2();
    // The level is NONE, so nothing is logged even though the interceptor is installed.
    httpLoggingInterceptor.d(ua.a_2.a_3.NONE);
    okHttpClientBuilder.a(httpLoggingInterceptor);

    w_2 client = okHttpClientBuilder.b();
    return new s_2.b_2()
            .g(client)
            .a(JsonConverterFactory.create())
            .b(k_2.f())
            .c("https://www.billing.example/awp/app/")
            .e()
            .b(serviceClass);
  }
}
