/*
 * Callback contract for a complaint screen: it receives a complaint list, a rating result
 * delivered as an ErrorResponse, and refresh requests.
 */
package app.complaint.ui2;

import app.complaint.model.ComplaintList;
import app.complaint.model.ErrorResponse;

import app.fragment.base.BaseListener;

public interface ComplaintActions extends BaseListener {
  public abstract void showComplaintList(ComplaintList complaint);

  public abstract void onRefresh();

  public abstract void showRatingStatus(ErrorResponse complaint);
}
