/*
 * Saves the Set-Cookie headers of each response into default shared preferences under
 * PREF_COOKIES. CookieAddingInterceptor reads the same key when it builds requests.
 */
package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Response;
import okhttp3.Interceptor;
/**
 * A simple implementation of an interceptor to save the cookie with responses.
 */
public final class CookieSavingInterceptor implements Interceptor {

  private final Context context;

  public CookieSavingInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
    // The request proceeds first so that the response headers exist to inspect.
    Response originalResponse = chain.proceed(chain.request());

    // Save cookies from response headers if exists.
    if (!originalResponse.headers("Set-Cookie").isEmpty()) {
      // A fresh set replaces whatever was stored, so only the latest response's cookies survive.
      // Responses without Set-Cookie leave the stored set alone.
      Set<String> cookies = new HashSet<>();
      for (String string : originalResponse.headers("Set-Cookie")) {
        cookies.add(string);
      }
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

      editor.putStringSet("PREF_COOKIES", cookies).apply();
      editor.commit();
    }
    return originalResponse;
  }
}
