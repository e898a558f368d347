package network.api;

import android.content.Context;

import androidx.annotation.NonNull;

import app.cookie.CookieInterceptor;
import app.cookie.CookieInterceptor2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
/**
 * Retrofit client for the consumer service host.
 */
public final class ConsumerApiClient {
    public static final ConsumerApiClient INSTANCE = new ConsumerApiClient();

    private static final String baseUrl = System.getProperty("tangedco.consumer.url", "https://203.0.113.10:8080/consumer-service/rest/");

    private ConsumerApiClient() {}

    /**
     * Creates a Retrofit service instance for the consumer service host.
     */
    public final <T> T createService(Class<T> clazz, @NonNull Context context) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Configure OkHttp with cookie interceptor and logging for debugging
        builder.connectTimeout(3, TimeUnit.MINUTES);
        builder.writeTimeout(3, TimeUnit.MINUTES);
        builder.addInterceptor(new CookieInterceptor(context));
        builder.addInterceptor(new CookieInterceptor2(context));

        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        boolean debuggable = (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        logging.setLevel(debuggable ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY : okhttp3.logging.HttpLoggingInterceptor.Level.NONE); // Log full HTTP request/response bodies in debuggable builds only
        builder.addInterceptor(logging);

        // Final OkHttpClient
        OkHttpClient client = builder.build();
        // Set up Retrofit with the base URL and appropriate converters
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .baseUrl(getBaseUrl());

        Retrofit retrofit = retrofitBuilder.build();
        // Returns the service interface implementation
        return retrofit.create(clazz);
    }

    /**
     * Returns the base URL configured for this Retrofit client.
     */
    public String getBaseUrl() {
        return baseUrl;
    }
}
