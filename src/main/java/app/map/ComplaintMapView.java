package app.map;

import app.complaint.OfficeInfo;
import app.fragment.base.BaseListener;

/**
 * The complaint map screen as its presenter drives it.
 */
public interface ComplaintMapView extends BaseListener {
    /** No location was given. */
    void showLocationEmpty();

    /** The section office that serves the location. */
    void openComplaintForm(OfficeInfo response);
}
