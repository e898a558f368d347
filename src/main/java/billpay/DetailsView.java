package billpay;

import app.base.BaseView;
import app.model.ServiceDetail;

/**
 * The find-consumer screen: a consumer number looked up (fetchDetails).
 */
public interface DetailsView extends BaseView {
    void showDetailsError();

    void showEmptyConsumerNo();

    void showDetails(ServiceDetail detail);
}
