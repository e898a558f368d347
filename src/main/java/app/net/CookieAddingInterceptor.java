package app.net;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

import ka.b0_2;
import ka.t_2;
import ka.z_2;

import x9.h_2;

/**
 * A simple implementation of an interceptor to add the cookie with the requests.
 */
public final class CookieAddingInterceptor implements t_2 {

  private final Context context;

  public CookieAddingInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public b0_2 a(t_2.a_2 chain) {
    // Get the request from the chain.
    z_2 originalRequest = chain.e();

    // Build a new request with a new header.
    z_2.a_2 builder = originalRequest.g();

    // Reads the set stored under the key CookieSavingInterceptor writes. When nothing is stored,
    // the set is empty.
    Set<String> preferences = PreferenceManager.getDefaultSharedPreferences(context).getStringSet("PREF_COOKIES", new HashSet<>());
    h_2.c(preferences);
    // Each stored value becomes its own Cookie header, in no guaranteed order.
    for (String string : preferences) {
      builder.a("Cookie", string);
    }

    b0_2 response = chain.c(builder.b());
    return response;
  }
}
