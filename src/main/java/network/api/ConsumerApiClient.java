package network.api;

import android.content.Context;

import androidx.annotation.NonNull;

import app.cookie.CookieInterceptor;
import app.cookie.CookieInterceptor2;

import java.util.concurrent.TimeUnit;

import ka.w_2;

import za.s_2;

/**
 * Retrofit client for the consumer service host.
 */
public final class ConsumerApiClient {
    public static final ConsumerApiClient INSTANCE = new ConsumerApiClient();

    private static final String baseUrl = "http://203.0.113.10:8080/consumer-service/rest/";

    private ConsumerApiClient() {}

    /**
     * Creates a Retrofit service instance for the consumer service host.
     */
    public final <T> T createService(Class<T> clazz, @NonNull Context context) {

        w_2.b_2 builder = new w_2.b_2();
        // Configure OkHttp with cookie interceptor and logging for debugging
        builder.d(3, TimeUnit.MINUTES);
        builder.c(3, TimeUnit.MINUTES);
        builder.a(new CookieInterceptor(context));
        builder.a(new CookieInterceptor2(context));

        ua.a_2 logging = new ua.a_2();
        logging.d(ua.a_2.a_3.BODY); // Log full HTTP request/response bodies
        builder.a(logging);

        // Final OkHttpClient
        w_2 client = builder.b();
        // Set up Retrofit with the base URL and appropriate converters
        s_2.b_2 retrofitBuilder = new s_2.b_2()
                .g(client)
                .a(ab.h_2.d())
                .b(bb.a_2.f())
                .c(getBaseUrl());

        s_2 retrofit = retrofitBuilder.e();
        // Returns the service interface implementation
        return retrofit.b(clazz);
    }

    /**
     * Returns the base URL configured for this Retrofit client.
     */
    public String getBaseUrl() {
        return baseUrl;
    }
}
