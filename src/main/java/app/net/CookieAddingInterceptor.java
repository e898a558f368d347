package app.net;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;
import kotlin.jvm.internal.Intrinsics;
/**
 * A simple implementation of an interceptor to add the cookie with the requests.
 */
public final class CookieAddingInterceptor implements Interceptor {

  private final Context context;

  public CookieAddingInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
    // Get the request from the chain.
    Request originalRequest = chain.request();

    // Build a new request with a new header.
    Request.Builder builder = originalRequest.newBuilder();

    // Reads the set stored under the key CookieSavingInterceptor writes. When nothing is stored,
    // the set is empty.
    Set<String> preferences = PreferenceManager.getDefaultSharedPreferences(context).getStringSet("PREF_COOKIES", new HashSet<>());
    Intrinsics.checkNotNull(preferences);
    // Each stored value becomes its own Cookie header, in no guaranteed order.
    for (String string : preferences) {
      builder.addHeader("Cookie", string);
    }

    Response response = chain.proceed(builder.build());
    return response;
  }
}
