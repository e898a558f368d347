/*
 * Screen callbacks that ComplaintPresenter calls on the main thread. Each show method receives one
 * server result, delivered after the presenter has hidden progress.
 */
package app.complaint5;

import app.complaint.ComplaintResponse;
import app.complaint.StatusMessage;
import app.complaint.model.SubCategoryResponse;
import app.fragment.base.BaseListener;

public interface ComplaintView extends BaseListener {

	public void showOtpResponse(ComplaintResponse otpResponce);

	public void showImageUploaded(StatusMessage baseResponse);

	public void showFileUploaded(StatusMessage baseResponse);

	public void showSubCategories(SubCategoryResponse subCategoryResponse);

}
