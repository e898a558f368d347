/*
 * Adds each cookie string saved in the default shared preferences under the app's cookie key as a
 * separate Cookie header on every outgoing OkHttp request.
 */
package app.cookie

import android.content.Context
import android.preference.PreferenceManager
import app.ui.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

class CookieInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing set falls back to an empty one, so no Cookie header is added.
        val cookies = preferences.getStringSet(AppConfig.cookiesPrefKey, HashSet()) as HashSet<String>
        for (cookie in cookies) {
            builder.addHeader("Cookie", cookie)
        }

        return chain.proceed(builder.build())
    }

}
