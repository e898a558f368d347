package complaint.history.presenter;

import app.complaint.ComplaintHistoryResponse;

/**
 * A screen that shows the status history of one complaint.
 */
public interface ComplaintHistoryView {
    void showProgress();

    void hideProgress();

    void showComplaintHistory(ComplaintHistoryResponse response);

    void onServiceFailure();
}
