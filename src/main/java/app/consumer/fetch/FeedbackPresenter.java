/*
 * Checks a consumer number and five location ids, shows loading, then asks a ConsumerFetcher for
 * the consumer with every value sent as text. The fetcher answers through onSuccess or onError,
 * which hide the loading and show the details or the error. Both answers check the held view for
 * null, so an answer arriving after detach changes nothing on screen.
 */
package app.consumer.fetch;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseDelegate;
import app.core.MainApplication;
import app.model.BaseResponse;
import app.net.ApiError;

public final class FeedbackPresenter
    extends BaseDelegate
        implements ConsumerFetcher.ConsumerFetchCallback {

    private final MainApplication app;
    private final Context context;

    private ConsumerView view;
    private ConsumerFetcher consumerFetcher;

    public FeedbackPresenter(MainApplication app, Context context, ConsumerView view) {
        super(view);
        this.app = app;
        this.context = context;
        this.view = view;
        this.consumerFetcher = new ConsumerFetcherImpl();
    }

    /**
     * Triggers data fetching for a consumer by consumer number.
     *
     * @param consumerNo consumer number
     */
    public final void fetchConsumerNo(String consumerNo, int dis_id, int div_id, int circle_id, int subDivType, int section_id)
    {
        // Nothing is sent and no loading shows unless every input passes; a failing input is
        // reported to the view instead.
        if (this.validateInputs(consumerNo, dis_id, div_id, circle_id, subDivType, section_id)) {
            ConsumerView view = this.view;
            if (view != null) {
                view.showLoading();
            }

            ConsumerFetcher fetcher = this.consumerFetcher;

            // Each value is concatenated onto an empty string to make text, so a section_id of 12
            // goes out as "12"; this presenter is the callback for the answer.
            fetcher.fetch(
                    this.context,
                    "" + consumerNo,
                    "" + dis_id,
                    "" + div_id,
                    "" + circle_id,
                    "" + subDivType,
                    "" + section_id,
                    this);
        }
    }

    /**
     * Checks run in order and return false at the first failure, so only one error shows: a
     * consumer number of "" with every id 0 reports just the consumer number. Each id must be
     * above zero, so 0 and negatives fail.
     */
    private boolean validateInputs(String consumerNo, int dis_id, int div_id, int circle_id, int subDivType, int section_id)
    {
        ConsumerView view = this.view;
        if (TextUtils.isEmpty(consumerNo)) {
            if (view != null) {
                view.showConsumerNoError();
            }

            return false;
        } if(dis_id <= 0){
            if (view != null) {
                view.showCircleError();
            }
            return false;
        } else if(div_id <= 0) {
            if (view != null) {
                view.showDivisionError();
            }
            return false;
        } else if(circle_id <= 0) {
            if (view != null) {
                view.showSubDivisionError();
            }
            return false;
        } else if(subDivType <= 0) {
            if (view != null) {
                view.showSectionError();
            }
            return false;
        } else if(section_id <= 0) {
            if (view != null) {
                view.showRegionError();
            }
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onError(ApiError error) {
        ConsumerView view = this.view;
        if (view != null) {
            view.hideLoading();
            view.showError(error);
        }
    }

    /**
     * Once this runs, answers still arriving from the fetcher show nothing, because the view here
     * is null.
     */
    public void detach() {
        this.view = null;
        this.consumerFetcher = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccess(BaseResponse consumer) {
        ConsumerView view = this.view;
        if (view != null) {
            view.hideLoading();
            view.showConsumerDetails(consumer);
        }
    }
}
