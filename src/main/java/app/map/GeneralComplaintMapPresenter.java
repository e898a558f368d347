/*
 * Sends a latitude and longitude pair to the complaint service's location lookup and opens the
 * complaint form with the office it returns. Empty input is rejected before any request. Otherwise
 * progress is shown, the call runs on the I/O scheduler, and either outcome hides progress on the
 * main thread before it is reported.
 */
package app.map;

import android.content.Context;
import android.text.TextUtils;

import app.complaint.GeoLocation;

import com.galmelia.tangedco.TangedcoApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import network.api.ApiService;
import network.api.PublicApiClient;

/**
 * Asks the complaint service which section office serves a map location.
 */
public final class GeneralComplaintMapPresenter {
    private final Context context;
    private final ComplaintMapView view;

    public GeneralComplaintMapPresenter(TangedcoApplication app, Context context, ComplaintMapView view) {
        this.context = context;
        this.view = view;
    }

    public void sendLocation(String latitude, String longitude) {
        // A null or empty value for either coordinate stops here before showProgress, so this path
        // needs no hideProgress. The strings are not checked as numbers.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            view.showLocationEmpty();
            return;
        }
        view.showProgress();
        PublicApiClient.INSTANCE.createService(ApiService.class, context)
                .findGisLocation(TangedcoApplication.getJsonContentType(), TangedcoApplication.getJsonAcceptType(),
                        new GeoLocation(latitude, longitude))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(office -> {
                    // Progress is hidden first on both paths, so the indicator shown before the
                    // request does not stay up.
                    view.hideProgress();
                    view.openComplaintForm(office);
                }, error -> {
                    view.hideProgress();
                    view.showServiceFailure();
                });
    }
}
