/*
 * View callbacks for showing, clearing or titling consumer lists, setting a selected payment item
 * and reporting messages.
 */
package app.home;

import java.util.List;

import app.base.BaseView;
import app.model.Consumer;
import app.model.PayDetailsResponse;

public interface MapDataCallbacks extends BaseView {
    void showItems(List<Consumer> consumers);

    void clearItems();

    void setSelectedItem(PayDetailsResponse response);

    void showItemsWithTitle(List<Consumer> consumers, String title);

    void showMessage(String msg);
}
