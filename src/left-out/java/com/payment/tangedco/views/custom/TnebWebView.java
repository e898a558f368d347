/*
 * A WebView set up for a payment flow. The constructor locks down its settings and installs its
 * own client, and callers then register listeners and URL fragments through the setters. Each
 * navigation passes through shouldOverrideUrlLoading, which checks the URL against the success
 * fragment, then the track-id fragment, then the exact redirect URL, and hands a match to the
 * matching listener instead of loading it. Page start, finish and error events go to the page-load
 * listener and update pageLoaded, which the timeout task reads on the UI thread.
 */
package com.payment.tangedco.views.custom;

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

import java.util.Timer;
import java.util.TimerTask;

import app.core.Logger;
import app.core.SecureCipher;

public class TnebWebView extends WebView {

    private SuccessListener successListener;
    private TrackIdListener trackIdListener;
    private SslCancelListener sslCancelListener;
    private PageLoadListener pageLoadListener;
    private String redirectUrl;
    private String successUrlPattern;
    private String failureUrlPattern;
    private String trackIdUrlPattern;
    /**
     * Defaults to false, so the back key is left to the enclosing screen until a caller opts in.
     */
    private boolean shouldInterceptBackButton;
    /**
     * Passed as the cookie string for each URL that reaches shouldOverrideUrlLoading.
     */
    private String sessionId;

    private Context context;
    /**
     * Cleared in onPageStarted and set in onPageFinished; the timeout task calls its listener only
     * while this is false.
     */
    private boolean pageLoaded;
    private Timer timer;
    /**
     * Runs on the Timer's background thread, so it moves to the UI thread before it reads
     * pageLoaded and calls the listener. The context given to the constructor must be an Activity,
     * or the cast fails.
     */
    class TimeoutTask extends TimerTask {

        @Override
        public void run() {
            Logger.log("Timer Up");
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!pageLoaded) {
                        if (timeoutListener != null) {
                            timeoutListener.onTimeout();
                        }
                    }
                }
            });
        }
    }

    /**
     * This is the constructor used when the view is inflated from layout XML. Settings and the
     * client are applied here, so they are in place before any page loads.
     */
    public TnebWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSettings();
    }

    /**
     * Enables JavaScript and DOM storage, turns off file access and caching, and keeps pinch zoom
     * while hiding the on-screen zoom buttons. The removeJavascriptInterface calls drop those
     * named bridge objects so page script does not see them.
     */
    private void initSettings() {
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
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        setWebViewClient(new PageClient());
    }

    private void setupBackKeyListener() {
        setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only when there is history to go back to and interception is
                // on. Returning false lets the key go on to the enclosing screen.
                if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
                    if (shouldInterceptBackButton) {
                        goBack();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * shouldOverrideUrlLoading compares the redirect URL by exact equality. The same listener also
     * runs when the user presses Cancel in an SSL error dialog.
     */
    public void setCancelListener(SslCancelListener sslCancelListener, String redirectUrl) {
        this.sslCancelListener = sslCancelListener;
        this.redirectUrl = redirectUrl;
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

    private TimeoutListener timeoutListener;
    private long timeoutMillis;
    /**
     * successUrl is matched as a substring. Any URL containing it, for example with extra query
     * parameters after it, triggers the listener.
     */
    public void setSuccessCallback(SuccessListener successListener, String successUrl, String failUrl) {
        successUrlPattern = successUrl;
        failureUrlPattern = failUrl;
        this.successListener = successListener;
    }

    /**
     * The pattern is matched as a substring. A matching URL must also carry a query part that
     * holds an encrypted value, which shouldOverrideUrlLoading decrypts.
     */
    public void setTrackIdCallback(TrackIdListener trackIdListener, String trackIdUrlPattern) {
        this.trackIdUrlPattern = trackIdUrlPattern;
        this.trackIdListener = trackIdListener;
    }

    public class PageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.log("onPageFinished: " + url);
            // Injects script that focuses the first input element, so that field has focus when
            // each page finishes.
            loadUrl("javascript:document.getElementsByTagName('input')[0].focus();");
            pageLoaded = true;
            if (pageLoadListener != null) {
                pageLoadListener.onPageFinished2(view);
            }
            if(timer!=null){
                Logger.log("Timer cancelled");
                // Cancelling the timer stops the pending timeout once the page has loaded.
                timer.cancel();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.log("onPageStarted: " + url);
            pageLoaded = false;
            if (pageLoadListener != null) {
                pageLoadListener.onPageStarted2(view);
            }
            // A new Timer is created for each page start because a cancelled Timer cannot schedule
            // again. The task fires after timeoutMillis unless onPageFinished, onReceivedError or
            // the SSL Cancel button cancels it first.
            if(timer!=null && timeoutListener !=null){
                Logger.log("Timer reset");
                TimerTask timeoutTask = new TimeoutTask();
                timer = new Timer();
                timer.schedule(timeoutTask, timeoutMillis);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.log("onReceivedError: " + failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (pageLoadListener != null) {
                pageLoadListener.onPageError(view);
            }
            if(timer!=null){
                Logger.log("Timer cancelled");
                timer.cancel();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            Logger.log("onReceivedSslError");
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            int primaryError = error.getPrimaryError();
            String message;
            // Turns the primary SSL error code into a readable message; any other code gets the
            // generic text.
            switch (primaryError) {
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                default:
                    message = "SSL Certificate error.";
                    break;
            }
            builder.setTitle("SSL Certificate Error");
            builder.setMessage(message);
            // Only a negative button is added, so the user can abort the load but cannot continue
            // past the error.
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // handler.cancel() aborts the load before the cancel listener is notified.
                    handler.cancel();
                    if (sslCancelListener != null) {
                        sslCancelListener.onCancel();
                    }
                    if(timer!=null){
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
            Logger.log("sessionId: " + (sessionId != null ? "[set]" : "null"));
            // Sets the session cookie for the target URL before the decision, so the cookie is in
            // place in whichever branch lets the load go on.
            CookieManager.getInstance().setCookie(url, sessionId);
            if (url != null && successUrlPattern != null && url.contains(successUrlPattern)
                    && successListener != null) {
                successListener.onSuccess(view);
                return true;
            } else if (url != null && trackIdUrlPattern != null && url.contains(trackIdUrlPattern)
                    && trackIdListener != null) {
                // Takes the text between the first and second '?' as the encrypted value. For
                // example, ".../track?XYZ" gives "XYZ".
                String trackId = url.split("\\?")[1];
                SecureCipher cipher = new SecureCipher();
                try {
                    // Splits the decrypted text on '|' and keeps the second field; a decrypted
                    // "abc|12345" gives the track id "12345". A failed decrypt, or a result with
                    // no '|', lands in the catch and is reported as a page error.
                    String decryptedTrackId = cipher.decrypt(trackId).split("\\|")[1];
                    Logger.log("onPageSuccess trackId: " + trackId);
                    Logger.log("trackId decrypted: " + decryptedTrackId);
                    // An empty second field, as in "a||b", counts as an error, and the URL then
                    // loads normally.
                    if (TextUtils.isEmpty(decryptedTrackId)) {
                        if (pageLoadListener != null) {
                            pageLoadListener.onPageError(view);
                        }
                        return false;
                    } else {
                        // The navigation is consumed whatever the listener returns.
                        trackIdListener.onTrackId(view, decryptedTrackId);
                        return true;
                    }
                } catch (Exception e) {
                    if (pageLoadListener != null) {
                        pageLoadListener.onPageError(view);
                    }
                    return false;
                }
            } else if (redirectUrl.equals(url)) {
                if (sslCancelListener != null) {
                    return sslCancelListener.onCancel();
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Invoked from shouldOverrideUrlLoading with the WebView whose navigation matched the success
     * fragment.
     */
    public interface SuccessListener {
        boolean onSuccess(WebView webView);
    }

    /**
     * Receives the second '|'-separated field of the decrypted query value.
     */
    public interface TrackIdListener {
        boolean onTrackId(WebView webView, String trackId);
    }

    /**
     * onPageError is called both for load errors and for track-id values that fail to decrypt or
     * parse.
     */
    public interface PageLoadListener {

        void onPageStarted2(WebView view);

        void onPageError(WebView view);

        void onPageFinished2(WebView view);
    }

    /**
     * Called both by the SSL dialog's Cancel button and when the redirect URL matches. Only the
     * redirect match uses the return value, as the override result.
     */
    public interface SslCancelListener {

        boolean onCancel();
    }

    /**
     * Fired on the UI thread when a scheduled timeout runs out before the page has finished.
     */
    public interface TimeoutListener {

        void onTimeout();
    }
}
