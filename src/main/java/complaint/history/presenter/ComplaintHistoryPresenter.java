/*
 * Fetches one complaint's status history and reports it to a ComplaintHistoryView. Progress shows
 * first, then either the history or a failure, and progress is hidden before either is shown.
 */
package complaint.history.presenter;

import android.content.Context;

import app.complaint.ComplaintHistoryInput;

import com.galmelia.tangedco.TangedcoApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import network.api.ApiService;
import network.api.PublicApiClient;

/**
 * Loads a complaint's status history from the complaint service for its screen.
 */
public final class ComplaintHistoryPresenter {
    private final Context context;
    private final ComplaintHistoryView view;

    public ComplaintHistoryPresenter(TangedcoApplication app, Context context, ComplaintHistoryView view) {
        this.context = context;
        this.view = view;
    }

    public void loadComplaintHistory(String userId, String complaintNo) {
        view.showProgress();
        // A service is built for each load. The request carries the JSON content and accept types
        // and the user id with the complaint number. It runs on an io thread and delivers on the
        // main thread, so the view is touched only there.
        PublicApiClient.INSTANCE.createService(ApiService.class, context)
                .getComplaintHistory(TangedcoApplication.getJsonContentType(), TangedcoApplication.getJsonAcceptType(),
                        new ComplaintHistoryInput(userId, complaintNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(history -> {
                    view.hideProgress();
                    view.showComplaintHistory(history);
                }, error -> {
                    view.hideProgress();
                    view.onServiceFailure();
                });
    }
}
