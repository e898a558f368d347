/*
 * Declares the screen callbacks that a consumer lookup drives: one error method per invalid input
 * field, an API error, search results, a consumer list with a hint, full details, and hiding
 * progress.
 */
package app.consumer.fetch;

import java.util.List;

import app.base.BaseView;
import app.model.BaseResponse;
import app.model.Consumer;
import app.net.ApiError;

public interface ConsumerView extends BaseView {

    void showCircleError();

    void showSubDivisionError();

    void showConsumerNoError();

    void showDivisionError();

    void showSectionError();

    void showRegionError();

    void showError(ApiError error);

    void showSearchResults(List<Consumer> consumerResults);

    void showConsumerList(List<Consumer> consumerList, String searchHint);

    void showConsumerDetails(BaseResponse consumer);

    void hideProgress();

}
