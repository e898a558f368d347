/*
 * Implements both repository calls by building an ApiService from a client, sending the request
 * with the JSON content and accept types from TangedcoApplication.Companion, and subscribing. Work
 * runs on the io scheduler and results are delivered on the Android main thread, so listeners may
 * touch views. Success passes the response object straight on; on failure the Throwable is dropped
 * and only onError is called.
 */
package app.service;

import android.content.Context;

import network.api.ApiService;
import network.api.ConsumerApiClient;
import network.api.PublicApiClient;

import app.complaint.StatusMessage;

import app.complaint.model.ConsumerDetails;
import app.complaint.model.FetchConsumerRequest;
import app.complaint.model.ServiceAddInput;

import com.galmelia.tangedco.TangedcoApplication;

public final class ServiceRepositoryImpl implements ServiceRepository {
  @Override
  public void addService(Context context, ServiceAddInput serviceAddInp, final AddListener listener) {
    // Adding a service uses PublicApiClient, while the lookup below uses ConsumerApiClient.
    ApiService apiService = PublicApiClient.INSTANCE.createService(ApiService.class, context);
    TangedcoApplication.Companion companion = TangedcoApplication.Companion;
    apiService.saveServiceNumber(companion.getJsonContentType(), companion.getJsonAcceptType(), serviceAddInp).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
        it -> ServiceRepositoryImpl.onAddSuccess(listener, it),
        e -> ServiceRepositoryImpl.onAddError(listener, e));
  }

  @Override
  public void complainService(Context context, FetchConsumerRequest serviceComplaintInp, final ComplaintListener listener) {
    ApiService apiService = ConsumerApiClient.INSTANCE.createService(ApiService.class, context);
    TangedcoApplication.Companion companion = TangedcoApplication.Companion;
    apiService.findConsumer(companion.getJsonContentType(), companion.getJsonAcceptType(), serviceComplaintInp).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
        it -> ServiceRepositoryImpl.onComplaintSuccess(listener, it),
        e -> ServiceRepositoryImpl.onComplaintError(listener, e));
  }

  private static final void onComplaintSuccess(ComplaintListener listener, ConsumerDetails it) {
    listener.onComplained(it);
  }

  /**
   * The throwable's details aren't forwarded, so the listener sees every failure the same way.
   */
  private static final void onComplaintError(ComplaintListener listener, Throwable it) {
    listener.onError();
  }

  private static final void onAddSuccess(AddListener listener, StatusMessage it) {
    listener.onAdded(it);
  }

  private static final void onAddError(AddListener listener, Throwable it) {
    listener.onError();
  }
}
