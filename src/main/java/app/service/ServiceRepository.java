/*
 * Declares the two network calls a presenter can make, each reporting through its own listener;
 * both listeners extend ErrorCallback, so a failure of either call arrives as onError.
 */
package app.service;

import android.content.Context;

import app.complaint.StatusMessage;

import app.complaint.model.ConsumerDetails;
import app.complaint.model.FetchConsumerRequest;
import app.complaint.model.ServiceAddInput;

import presenter.ErrorCallback;

public interface ServiceRepository {
  void addService(Context context, ServiceAddInput serviceAddInp, AddListener callBack);

  void complainService(Context context, FetchConsumerRequest serviceComplaintInp, ComplaintListener callBack);

  interface ComplaintListener extends ErrorCallback {
    void onComplained(ConsumerDetails response);
  }

  interface AddListener extends ErrorCallback {
    void onAdded(StatusMessage response);
  }

}
