/*
 * Builds a new OkHttpClient and a new Retrofit instance on every createService call, so the
 * services it returns share nothing. Response bodies are converted as plain strings, and calls are
 * exposed as RxJava2 types.
 */
package app.net;

import android.content.Context;

import retrofit2.converter.scalars.ScalarsConverterFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Helper object that builds API services for the app's backend URL.
 *
 * It adds cookie interceptors and a logging interceptor.
 */
public final class ApiClient {

  public static final ApiClient INSTANCE = new ApiClient();

  private ApiClient() { }

  public static final <T> T createService(Class<T> serviceClass, Context context) {
    int CONNECT_TIMEOUT = 30;
    int WRITE_TIMEOUT = 10;
    // The connect timeout is 30 seconds and the write timeout 10 seconds; the read timeout stays
    // at the OkHttp default.
    OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);

    // A null context fails here with an exception before the cookie interceptors receive it.
    Intrinsics.checkNotNull(context);
    // Interceptors run in the order they are added, so stored cookies are attached before the
    // request reaches the saving interceptor.
    okHttpClientBuilder.addInterceptor(new CookieAddingInterceptor(context));
    okHttpClientBuilder.addInterceptor(new CookieSavingInterceptor(context));

    okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
    // Level NONE means this interceptor logs nothing.
    httpLoggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
    okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);

    OkHttpClient client = okHttpClientBuilder.build();
    return new Retrofit.Builder()
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .baseUrl(System.getProperty("tangedco.billing.url", "https://www.billing.example/awp/app/"))
            .build()
            .create(serviceClass);
  }
}
