/*
 * Sends the mobile number to the complaint service's login call and hands the outcome to
 * MobileLoginView: the response on success, or one of two failure callbacks. The request runs on
 * the I/O scheduler and its results arrive on the main thread, so the view methods can touch
 * widgets.
 */
package app.dashboard;

import android.content.Context;

import app.complaint.model.MobileLoginInput;

import com.galmelia.tangedco.TangedcoApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import network.api.ApiService;
import network.api.PublicApiClient;

/**
 * Logs the user's mobile number in to the complaint service, which answers with the user id the
 * complaint screens send.
 */
public final class MobileLoginPresenter {
    private final Context context;
    private final MobileLoginView view;

    public MobileLoginPresenter(TangedcoApplication app, Context context, MobileLoginView view) {
        this.context = context;
        this.view = view;
    }

    public void requestOtp(String mobile) {
        // A new service object is created on every call, and the subscription result is not kept.
        PublicApiClient.INSTANCE.createService(ApiService.class, context)
                .loginForComplaint(TangedcoApplication.getJsonContentType(), TangedcoApplication.getJsonAcceptType(),
                        new MobileLoginInput("1", mobile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onOtpSent, error -> {
                    // Only an IOException counts as a network failure. Every other error goes to
                    // showError.
                    if (error instanceof IOException) {
                        view.onNetworkError();
                    } else {
                        view.showError();
                    }
                });
    }
}
