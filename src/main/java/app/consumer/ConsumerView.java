/*
 * Consumer list screen driven by the presenter: it receives full lists, single-item updates,
 * messages with results, clear-cards requests and an empty state.
 */
package app.consumer;

import java.util.List;

import app.model.Consumer;

import app.base.BaseView;

public interface ConsumerView extends BaseView{
    void setConsumers(List<Consumer> consumers);

    void showEmpty();

    void updateConsumer(int listPos, Consumer consumerResponse);

    void showMessage(String message);

    void showSearchResults(List<Consumer> groupList, String message);

    void clearCards();
}
