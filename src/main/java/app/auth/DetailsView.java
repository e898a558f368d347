/*
 * View for login and details requests; refreshDetails runs when login fails.
 */
package app.auth;

import app.base.BaseView;

public interface DetailsView  extends BaseView {

    public void refreshDetails();
}
