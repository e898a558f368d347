/*
 * Wraps a WebView with fixed settings and a client that watches navigation. Each URL about to load
 * is tested in turn against a success pattern, a tracking pattern and a home URL, and a match is
 * handed to a listener, which can stop the load. The setters store listeners and patterns, and the
 * inner WebClient reads them and also reports page start, finish and error to a PageLoadListener.
 * The pageLoaded flag and a Timer are shared between the client and TimeoutTask, so the timeout
 * callback runs only if no page finished after the last start.
 */
package com.galmelia.tangedco.views.custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.Logger;
import app.core.SecureStrings;

import java.util.Timer;
import java.util.TimerTask;

public class TnebWebView extends WebView {

    /**
     * Used to build the SSL dialog, and cast to Activity by the timeout task, so it must be an
     * Activity for timeouts to work.
     */
    private Context context;
    /**
     * The two patterns are matched as substrings of the URL, while homeUrl must equal it exactly.
     * sessionId is set as a cookie on each URL passed to shouldOverrideUrlLoading.
     */
    private String successUrlPattern, trackingUrlPattern, homeUrl, sessionId;
    private Timer timer;
    private long timeoutMillis;
    private TrackingListener trackingListener;
    private PageLoadListener pageLoadListener;
    private RedirectListener redirectListener;
    private SuccessUrlListener successListener;
    private TimeoutListener timeoutListener;
    private boolean pageLoaded, shouldInterceptBackButton;

    public TnebWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        configure();
    }

    /**
     * Runs on the Timer's background thread, so it posts to the UI thread before reading
     * pageLoaded, which the client callbacks write there.
     */
    class TimeoutTask extends TimerTask {
        @Override
        public void run() {
            Logger.log("Timer Up");

            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!pageLoaded && timeoutListener != null) {
                        timeoutListener.onTimeout();
                    }
                }
            });
        }
    }

    private void configure() {
        // Turns on JavaScript and DOM storage and allows gesture zoom without on-screen controls.
        // It also turns off file access and makes every load skip the cache.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
        getSettings().setUseWideViewPort(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setAllowFileAccess(false);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        setupBackKeyListener();

        // Removes these named JavaScript interfaces from the view, so page scripts cannot reach
        // them.
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        setWebViewClient(new WebClient());
    }

    private void setupBackKeyListener() {
        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is consumed, and only when there is history and
                // interception is on. Returning false otherwise lets default back handling run.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN
                        && canGoBack() && shouldInterceptBackButton) {
                    goBack();
                    return true;
                }
                return false;
            }
        });
    }


    public void setRedirectListener(RedirectListener redirectListener, String homeUrl) {
        this.redirectListener = redirectListener;
        this.homeUrl = homeUrl;
    }

    public void setPageLoadListener(PageLoadListener pageLoadListener) {
        this.pageLoadListener = pageLoadListener;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShouldInterceptBackButton(boolean shouldInterceptBackButton) {
        this.shouldInterceptBackButton = shouldInterceptBackButton;
    }

    public void setSuccessListener(SuccessUrlListener successListener, String url, String sessionId) {

        this.successUrlPattern = url;
        this.successListener = successListener;
    }

    public void setTrackingListener(TrackingListener trackingListener, String url) {
        this.trackingUrlPattern = url;
        this.trackingListener = trackingListener;
    }

    public class WebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.log("onPageFinished: " + url);
            // Injects a script that focuses the first input element on every finished page.
            loadUrl("javascript:document.getElementsByTagName('input')[0].focus();");

            // The flag is set before the timer is cancelled, so a timeout already queued on the UI
            // thread sees the page as loaded and does nothing.
            pageLoaded = true;
            if (pageLoadListener != null) {
                pageLoadListener.onLoadFinished(view);
            }

            if (timer != null) {
                Logger.log("Timer cancelled");
                timer.cancel();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.log("onPageStarted: " + url);

            pageLoaded = false;
            if (pageLoadListener != null) {
                pageLoadListener.onLoadStarted(view);
            }

            // A cancelled Timer cannot schedule again, so each page start creates a new Timer. Its
            // task fires after timeoutMillis unless a finish or error cancels it first.
            if (timer != null && timeoutListener != null) {
                Logger.log("Timer reset");
                TimerTask timerTask = new TimeoutTask();
                timer = new Timer();
                timer.schedule(timerTask, timeoutMillis);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.log("onReceivedError: " + failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (pageLoadListener != null) {
                pageLoadListener.onLoadError(view);
            }

            if (timer != null) {
                Logger.log("Timer cancelled");
                timer.cancel();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            Logger.log("onReceivedSslError");
            // Cancelling the handler stops the load rather than proceeding past the certificate
            // problem; the dialog only explains why. Error codes not listed keep the generic
            // message.
            handler.cancel();
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String message = "SSL Certificate error.";
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            builder.setTitle("SSL Certificate Error");
            builder.setMessage(message);
            // Not cancelable, so the only way out is the Cancel button, which calls the redirect
            // listener and stops the timeout timer.
            builder.setCancelable(false);
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (redirectListener != null) {
                        redirectListener.shouldRedirect();
                    }

                    if (timer != null) {
                        Logger.log("Timer cancelled");
                        timer.cancel();
                    }
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.log("shouldOverrideUrlLoading: " + url);
            // The session cookie is set for every URL offered here, before any pattern is checked.
            CookieManager.getInstance().setCookie(url, sessionId);
            // If the success pattern matches but no listener is set, the URL still goes on to the
            // tracking and home checks.
            if (url != null && successUrlPattern != null && url.contains(successUrlPattern)) {

                if (successListener != null) {
                    successListener.onSuccessUrl(view);
                    return true;
                }
            }

            if (url != null && trackingUrlPattern != null && url.contains(trackingUrlPattern)) {
                if (trackingListener != null) {
                    // The id is the text after the first '?', decrypted and split on '|', keeping
                    // the second field; for example, a decrypted "a|b|c" gives "b". No query part,
                    // a null decryption or fewer than two fields leave it null.
                    String[] urlParts = url.split("\\?");
                    String trackId = urlParts.length > 1 ? urlParts[1] : null;
                    String decrypted = trackId != null ? SecureStrings.decrypt(trackId) : null;

                    String[] fields = decrypted != null ? decrypted.split("\\|") : new String[0];
                    String strippedTrackId = fields.length > 1 ? fields[1] : null;
                    Logger.log("onPageSuccess trackId: " + trackId);
                    Logger.log("trackId decrypted: " + strippedTrackId);

                    if (TextUtils.isEmpty(strippedTrackId)) {
                        if (pageLoadListener != null) {
                            pageLoadListener.onLoadError(view);
                        }
                        // Returning false lets the WebView load the URL itself after the error has
                        // been reported.
                        return false;
                    }

                    // The listener's boolean result is not read here; returning true keeps the
                    // WebView from loading the tracking URL.
                    trackingListener.onTrackingUrl(view, strippedTrackId);

                    return true;
                }
            }

            // Only an exact match with homeUrl reaches the redirect listener, and its boolean
            // result decides whether the load is blocked.
            if (homeUrl.equals(url)) {
                if (redirectListener != null) {
                    return redirectListener.shouldRedirect();
                }
            }

            return false;
        }
    }

    public interface TimeoutListener {
        void onTimeout();
    }

    public interface RedirectListener {
        boolean shouldRedirect();
    }

    /**
     * WebClient calls these two listeners but ignores the boolean they return.
     */
    public interface SuccessUrlListener {
        boolean onSuccessUrl(WebView view);
    }

    public interface TrackingListener {
        boolean onTrackingUrl(WebView view, String trackingId);
    }

    public interface PageLoadListener {
        void onLoadStarted(WebView view);

        void onLoadError(WebView view);

        void onLoadFinished(WebView view);
    }
}
