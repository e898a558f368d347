/*
 * Both kinds of call build the complaint API service and send JSON content and accept headers.
 * Each runs its request on an io thread and delivers the result on the main thread to the
 * ComplaintActions screen. Loading the list shows progress first and hides it when the answer
 * arrives. Any failure, for the list or for a rating, goes through failed, which hides progress
 * and shows a service failure.
 */
package app.complaint.ui;

import android.content.Context;

import app.complaint.UserInput;
import app.complaint.model.RatingComplaint;
import app.complaint.ui2.ComplaintActions;

import com.galmelia.tangedco.TangedcoApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import network.api.ApiService;
import network.api.PublicApiClient;

/**
 * The user's complaints and their ratings, from the complaint service; results go to the screen
 * given.
 */
public final class ComplaintRepository {
    private final Context context;
    private final ComplaintActions view;

    public ComplaintRepository(TangedcoApplication app, Context context, ComplaintActions view) {
        this.context = context;
        this.view = view;
    }

    public void fetchComplaints(String userId) {
        view.showProgress();
        service().listComplaints(TangedcoApplication.getJsonContentType(), TangedcoApplication.getJsonAcceptType(), new UserInput(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    view.hideProgress();
                    view.showComplaintList(list);
                }, error -> failed());
    }

    /** A first rating. */
    public void submitRating(RatingComplaint rating) {
        rate(rating);
    }

    /** A rating given again. */
    public void updateRating(RatingComplaint rating) {
        rate(rating);
    }

    /**
     * Ratings show no progress of their own; on success the status response goes straight to
     * showRatingStatus.
     */
    private void rate(RatingComplaint rating) {
        service().rateComplaint(TangedcoApplication.getJsonContentType(), TangedcoApplication.getJsonAcceptType(), rating)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showRatingStatus, error -> failed());
    }

    private void failed() {
        view.hideProgress();
        view.showServiceFailure();
    }

    private ApiService service() {
        // Each request builds its service anew from the shared PublicApiClient instance.
        return PublicApiClient.INSTANCE.createService(ApiService.class, context);
    }
}
