/*
 * View contract the presenter drives: progress comes from BaseListener, and these four calls show
 * results, invalid input or an error.
 */
package app.service;

import app.complaint.StatusMessage;

import app.complaint.model.ConsumerDetails;

import app.fragment.base.BaseListener;

public interface ServiceView extends BaseListener {
  void showAddResult(StatusMessage response);

  void showComplaintResult(ConsumerDetails response);

  void showInvalidNumber();

  void showError();
}
