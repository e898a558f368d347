/*
 * Runs the gateway payment page inside a TnebWebView. onCreate reads the payment type, consumer
 * number and gateway request from the intent, builds a form body when the method is POST, creates
 * the presenter and calls setupWebView, which registers listeners and loads the page. The tracking
 * listener hands receipt URLs to the presenter, while load errors, the redirect listener and the
 * error markers all end in onTransactionFailed. Success and failure each open AcknowledgeActivity
 * and finish this screen.
 */
package com.payment.tangedco.views.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmelia.tangedco.R;
import app.core.Logger;
import app.core.ScreenRoute;
import app.model.PaymentGatewayResponse;
import app.model.ReceiptSummary;
import com.galmelia.tangedco.views.base.BaseActivity;
import com.galmelia.tangedco.views.custom.TnebWebView;
import com.galmelia.tangedco.views.payment.BillPaymentPresenter;
import com.galmelia.tangedco.views.payment.PaymentWebView;
import com.payment.tangedco.views.dashboard.AcknowledgeActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class PaymentWebActivity extends BaseActivity implements PaymentWebView {
    private BillPaymentPresenter presenter;
    private String consumerNo;
    @BindView(R.id.web_view)
    TnebWebView webView;
    /**
     * paymentUrl comes from the gateway response. postData stays null unless the method is POST
     * and encoding succeeds, and setupWebView uses it to choose between POST and GET.
     */
    private String paymentUrl, postData;
    private String paymentType;
    /**
     * True while no load has started since the last finish, so showProgress runs once per load.
     */
    private boolean pageLoading = true;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Joins every map's entries into one form body, each written as key=encodedValue followed by
     * '&', with keys appended unencoded. For example, a single map {amt: "10 50"} gives
     * "amt=10+50&".
     */
    private String buildPostData(List<HashMap<String, String>> data) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (HashMap<String, String> map : data) {
            for (String key : map.keySet()) {
                sb.append(key).append("=").append(URLEncoder.encode(map.get(key), "UTF-8")).append("&");
                Logger.log("Key : " + key);
                Logger.log("URLEncoder Key before: " + map.get(key));
                Logger.log("URLEncoder Key after: " + URLEncoder.encode(map.get(key), "UTF-8"));
            }
        }
        Logger.log("constructPostData: " + sb.toString());
        return sb.toString();
    }

    @Override
    protected ScreenRoute getScreenName() {
        return ScreenRoute.BILL_PAYMENT_WEB;
    }
    public static Intent createIntent(final Activity a, final String paymentType, final String consumerNo, final PaymentGatewayResponse paymentRequest) {
        final Intent intent = new Intent(a, PaymentWebActivity.class);
        intent.putExtra("_payment_type", paymentType);
        intent.putExtra("_consumer_no", consumerNo);
        intent.putExtra("_pay_bill", paymentRequest);
        return intent;
    }

    private void setupWebView() {
        webView.setSessionId(app.getJsessionId());
        webView.setPageLoadListener(new TnebWebView.PageLoadListener() {
            @Override
            public void onLoadStarted(WebView webView) {
                // Shows progress only once even when several load starts arrive before a finish;
                // onLoadFinished sets the flag again.
                if (pageLoading) {
                    showProgress();
                    pageLoading = false;
                }
            }

            @Override
            public void onLoadError(WebView webView) {
                onTransactionFailed();
            }

            @Override
            public void onLoadFinished(WebView webView) {
                hideProgress();
                pageLoading = true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                Logger.log("onJsBeforeUnload");
                // Confirms any before-unload prompt, so the page can navigate away without a
                // dialog.
                result.confirm();
                return true;
            }
        });

        webView.setRedirectListener(new TnebWebView.RedirectListener() {
            @Override
            public boolean shouldRedirect() {
                Logger.log("onServerError");
                onTransactionFailed();
                return true;
            }
        }, "");

        webView.setTrackingListener(new TnebWebView.TrackingListener() {
            @Override
            public boolean onTrackingUrl(WebView webView, String url) {
                // The receipt URL is passed together with the consumer number read in onCreate.
                presenter.processReceipt(consumerNo, url);
                return true;
            }
        }, "vpc_regupreceipt.php");

        webView.setSuccessListener(new TnebWebView.SuccessUrlListener() {
            @Override
            public boolean onSuccessUrl(WebView webView) {
                // Registered with the "vpc_error.php" and "logincheck" markers, and treats either
                // one as a failed payment.
                onTransactionFailed();
                return false;
            }
        }, "vpc_error.php", "logincheck");


        if (!TextUtils.isEmpty(postData)) {
            // Posts the form body when one was built; otherwise the URL is loaded with a GET.
            webView.postUrl(paymentUrl, postData.getBytes());
        } else {
            webView.loadUrl(paymentUrl);
        }
    }


    @Override
    public void onTransactionSuccess(final ReceiptSummary receipt) {
        Logger.log("onTransactionSuccess");

        launchActivity(AcknowledgeActivity.AcknowledgeLauncher.createPaymentSuccessIntent(this, paymentType, receipt));
        // Finishing means back from the acknowledgement screen does not return to the payment
        // page.
        finish();
    }


    @Override
    public void onTransactionFailed() {
        Logger.log("onTransactionFailed");

        launchActivity(AcknowledgeActivity.AcknowledgeLauncher.createPaymentFailureIntent(this));
        finish();
    }


    @Override
    public void onNetworkFailure() {
        Logger.log("showNetworkFailureMessage");
        // Network failures are reported to the user exactly like a failed transaction.
        onTransactionFailed();
    }


    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour. Leaving takes the positive button, which calls
        // navigateBack, while the other button only dismisses the dialog.
        showConfirmationDialog(
                getString(R.string.bill_payment_alert_title),
                getString(R.string.bill_payment_alert_message),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        navigateBack();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
        );
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_web);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        showBackButton(true);
        setToolbarTitle(getString(R.string.fragment_pay_bill));
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            paymentType = extras.getString("_payment_type");
            consumerNo = extras.getString("_consumer_no");
            final PaymentGatewayResponse paymentRequest = (PaymentGatewayResponse) extras.getSerializable("_pay_bill");
            paymentUrl = paymentRequest.getUrl();
            // Compared case-insensitively, so "post" also builds a form body; getMethod must not
            // return null here.
            if (paymentRequest.getMethod().equalsIgnoreCase("POST")) {
                try {
                    postData = buildPostData(paymentRequest.getValues());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // Built before setupWebView, because the tracking listener calls into it.
        presenter = new BillPaymentPresenter(app, getApplicationContext(), this);
        setupWebView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Sends the toolbar's home button through the same confirmation as the back key.
            onBackPressed();
        }
        return false;
    }
}
