/*
 * Passes each request on unchanged and, when the response carries Set-Cookie headers, saves their
 * values as a string set in default shared preferences under the configured cookie key.
 */
package app.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

import okhttp3.Interceptor;
import okhttp3.Response;

import app.ui.AppConfig;

import kotlin.jvm.internal.Intrinsics;

public final class CookieInterceptor2 implements Interceptor {
  private final Context context;

  public CookieInterceptor2(Context context) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  @Override 
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    Response originalResponse = chain.proceed(chain.request());
    if (!originalResponse.headers("Set-Cookie").isEmpty()) {
      // The set drops duplicate header values and fully replaces the stored set rather than
      // merging with it; a response without cookies leaves the saved set as it was.
      HashSet hashSet = new HashSet();
      Iterator it = originalResponse.headers("Set-Cookie").iterator();
      while (it.hasNext()) {
        hashSet.add(it.next());
      }
      SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.context).edit();
      edit.putStringSet(AppConfig.Prefs.cookieKey(), hashSet).apply();
      edit.commit();
    }
    Intrinsics.checkNotNullExpressionValue(originalResponse, "originalResponse");
    return originalResponse;
  }
}
