/*
 * Usage screen driven by the presenter: it shows service details or a retry prompt, refreshes,
 * resets or hides usage, and shows search results, an empty state, pay details or error messages.
 */
package app.consumer;

import java.util.List;

import app.model.Consumer;
import app.model.PayDetailsResponse;
import app.model.ServiceDetail;

import app.base.BaseView;

public interface UsageView extends BaseView{

    void showUsageList(ServiceDetail serviceDetail);

    void showUsageRetry();

    void hideUsage();

    void refreshUsage();

    void resetUsage();

    void showUsageSearch(List<Consumer> groupList, String message);

    void showUsageEmpty();

    void hideProgress();

    void scrollUsage();

    void showUsageItem(PayDetailsResponse consumerResponse);

    void showUsageError(String message);
}
