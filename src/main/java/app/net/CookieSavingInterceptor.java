package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

import ka.b0_2;
import ka.t_2;

/**
 * A simple implementation of an interceptor to save the cookie with responses.
 */
public final class CookieSavingInterceptor implements t_2 {

  private final Context context;

  public CookieSavingInterceptor(Context context) {
    this.context = context;
  }

  @Override
  public b0_2 a(t_2.a_2 chain) {
    b0_2 originalResponse = chain.c(chain.e());

    // Save cookies from response headers if exists.
    if (!originalResponse.m("Set-Cookie").isEmpty()) {
      Set<String> cookies = new HashSet<>();
      for (String string : originalResponse.m("Set-Cookie")) {
        cookies.add(string);
      }
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

      editor.putStringSet("PREF_COOKIES", cookies).apply();
      editor.commit();
    }
    return originalResponse;
  }
}
