/*
 * Connects a ServiceView to a ServiceRepository for two requests: looking up a consumer by service
 * number and adding a service from twelve details. Each submit shows progress on the view, builds
 * the request object and passes the presenter itself as the listener. The repository later calls
 * onComplained, onAdded or onError, which hide progress and forward the result only while the view
 * is still set. release drops the view and repository, so results arriving afterwards are ignored.
 */
package app.service;

import android.content.Context;
import android.text.TextUtils;

import com.galmelia.tangedco.TangedcoApplication;

import app.complaint.StatusMessage;

import app.complaint.model.ConsumerDetails;
import app.complaint.model.FetchConsumerRequest;
import app.complaint.model.ServiceAddInput;

import app.fragment.base.BaseListener;

import presenter.BasePresenter;

public final class ServicePresenter extends BasePresenter implements ServiceRepository.ComplaintListener, ServiceRepository.AddListener {
  private final Context context;

  private final TangedcoApplication app;

  /**
   * Last number that passed validation; empty until the first accepted submitComplaint.
   */
  private String serviceNumber;

  private ServiceView view;

  private ServiceRepository repository;

  /**
   * Most recent request objects, kept in fields and read back to pass to the repository.
   */
  private FetchConsumerRequest complaintInput;

  private ServiceAddInput serviceAddInput;

  /**
   * Null or empty counts as invalid via TextUtils.isEmpty, e.g. "" triggers showInvalidNumber and
   * returns false; whitespace such as " " passes.
   */
  private final boolean validateServiceNumber(String serviceNumber) {
    if (TextUtils.isEmpty(serviceNumber)) {
      ServiceView serviceView = this.view;
      if (serviceView != null) {
        serviceView.showInvalidNumber();
      }
      return false;
    }
    return true;
  }

  /**
   * The view is checked once, before hideProgress, showServiceFailure and showError. Loading is hidden first
   * so the error isn't shown under a spinner.
   */
  @Override
  public void onError() {
    BaseListener baseListener = this.view;
    if (baseListener != null) {
      baseListener.hideProgress();
      BaseListener baseListener2 = this.view;
      baseListener2.showServiceFailure();
      ServiceView serviceView = this.view;
      serviceView.showError();
    }
  }

  @Override
  public void onAdded(StatusMessage baseResponse) {
    BaseListener baseListener = this.view;
    if (baseListener != null) {
      baseListener.hideProgress();
      ServiceView serviceView = this.view;
      serviceView.showAddResult(baseResponse);
    }
  }

  @Override
  public void onComplained(ConsumerDetails baseResponse) {
    BaseListener baseListener = this.view;
    if (baseListener != null) {
      baseListener.hideProgress();
      ServiceView serviceView = this.view;
      serviceView.showComplaintResult(baseResponse);
    }
  }

  /**
   * Call when the view goes away; afterwards the callbacks' null checks skip all view calls.
   */
  public void release() {
    this.view = null;
    this.repository = null;
  }

  /**
   * The view is also handed to BasePresenter; the repository is created here rather than passed
   * in.
   */
  public ServicePresenter(TangedcoApplication mApp, Context context, ServiceView view) {
    super(view);
    this.repository = new ServiceRepositoryImpl();
    this.app = mApp;
    this.context = context;
    this.view = view;
    this.serviceNumber = "";
  }

  /**
   * Only a non-empty number is stored and sent. Loading is shown before the request, so the
   * callback's hideProgress balances it.
   */
  public final void submitComplaint(String servicenumber) {
    if (validateServiceNumber(servicenumber)) {
      this.serviceNumber = servicenumber;
      this.complaintInput = new FetchConsumerRequest(servicenumber);
      BaseListener baseListener = this.view;
      if (baseListener != null) {
        baseListener.showProgress();
      }
      ServiceRepository repository = this.repository;
      Context context = this.context;
      FetchConsumerRequest fetchConsumerRequest = this.complaintInput;
      repository.complainService(context, fetchConsumerRequest, this);
    }
  }

  /**
   * Unlike submitComplaint, no field is validated; all twelve strings go into ServiceAddInput in
   * this order, and progress is shown before the request is built.
   */
  public final void submitAddService(String userId, String consumer_tariff, String consumer_name, String consumer_number, String mobile, String consumer_address, String district_id, String division_id, String circle_id, String sub_division_id, String section_id, String region_id) {
    BaseListener baseListener = this.view;
    if (baseListener != null) {
      baseListener.showProgress();
    }
    this.serviceAddInput = new ServiceAddInput(userId, consumer_tariff, consumer_name, consumer_number, mobile, consumer_address, district_id, division_id, circle_id, sub_division_id, section_id, region_id);
    ServiceRepository repository = this.repository;
    Context context = this.context;
    ServiceAddInput serviceAddInput = this.serviceAddInput;
    repository.addService(context, serviceAddInput, this);
  }
}
