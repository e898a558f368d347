/*
 * Provides an X509TrustManager whose check methods have empty bodies, plus a static method that
 * installs a TLS socket factory as the default for HttpsURLConnection.
 */
package app.location;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {


    private static final X509Certificate[] acceptedIssuers = new X509Certificate[]{};

    public static void installTrustAllSsl() {

        // Now Install it!

        SSLContext ctx = null;
        try {
            ctx = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults, not this
            // class.
            ctx.init(null, null, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // When SSLContext creation fails, ctx stays null and this call throws
        // NullPointerException.
        HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {}

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {}

    /**
     * Returns the shared empty array, so no issuers are listed.
     */
    @Override
    public X509Certificate[] getAcceptedIssuers() { return acceptedIssuers; }
}
