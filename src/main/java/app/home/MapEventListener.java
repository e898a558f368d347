/*
 * View callbacks for show and hide events on the base view.
 */
package app.home;

import app.base.BaseView;

public interface MapEventListener extends BaseView {
    void onShow();

    void onHide();
}
