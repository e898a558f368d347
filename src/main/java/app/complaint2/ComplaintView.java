/*
 * Defines the screen side of the complaint flow: on top of BaseListener's progress and failure
 * methods, the presenter calls one show method per completed request.
 */
package app.complaint2;

import app.complaint.ComplaintResponse;
import app.complaint.StatusMessage;
import app.complaint.model.ErrorResponse;
import app.complaint.model.ItemListResponse;
import app.complaint.model.SubCategoryResponse;
import app.fragment.base.BaseListener;

public interface ComplaintView
extends BaseListener {
    public void showDeleteResult(ErrorResponse response);

    public void showServiceList(ItemListResponse response);

    /**
     * Receives the response of a complaint submission.
     */
    public void showOtpResponse(ComplaintResponse response);

    public void showImageUploaded(StatusMessage response);

    public void showFileUploaded(StatusMessage response);

    public void showSubCategories(SubCategoryResponse response);
}
