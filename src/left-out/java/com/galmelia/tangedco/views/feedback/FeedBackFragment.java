package com.galmelia.tangedco.views.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.Consumer;
import com.galmelia.tangedco.services.models.ConsumerLabels;
import com.galmelia.tangedco.services.models.FeedbackResponse;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.util.ViewUtils;
import com.galmelia.tangedco.views.base.BaseFragment;
import com.galmelia.tangedco.views.list.ConsumerFetchTask;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link FeedBackFragment} provides methods to show a feedback
 * form to consumer. Feedback Fragment includes numeric scale for feedback for
 * billing service, payment service, customer support, refund, availability.
 */
public class FeedBackFragment extends BaseFragment implements FeedbackView {

  @BindView(R.id.spinner_consumer_no)
  Spinner spinnerConsumerNo;

  @BindView(R.id.rating_billing_service)
  RatingBar ratingBillingService;

  @BindView(R.id.rating_payment_service)
  RatingBar ratingPaymentService;

  @BindView(R.id.rating_customer_support)
  RatingBar ratingCustomerSupport;

  @BindView(R.id.rating_refund)
  RatingBar ratingRefund;

  @BindView(R.id.rating_availability)
  RatingBar ratingAvailability;

  @BindView(R.id.feedback_layout)
  NestedScrollView feedBackLayout;

  @BindView(R.id.empty_view)
  RelativeLayout errorView;

  private FeedbackPresenter presenter;

  private List<Consumer> consumers;

  /**
   * resets all the ratings to its initial value.
   */
  private void resetRatings() {

    ratingBillingService.setRating(0);
    ratingPaymentService.setRating(0);
    ratingCustomerSupport.setRating(0);
    ratingRefund.setRating(0);
    ratingAvailability.setRating(0);
  }

  /**
   * method to create and return a {@link FeedBackFragment} object.
   *
   * @return Object of Feedback Fragment
   */
  public static FeedBackFragment newInstance(List<Consumer> consumers) {

    FeedBackFragment feedBackFragment = new FeedBackFragment();

    Bundle args = new Bundle();
    // The cast requires the caller to pass an ArrayList; any other List type throws
    // ClassCastException. The key must match the one read in onCreateView.
    args.putParcelableArrayList("_consumer_list", (ArrayList<Consumer>) consumers);
    feedBackFragment.setArguments(args);

    return feedBackFragment;
  }

  @Override
  public void showBillingServiceMissing() {

    showMessage(R.string.feedback_rating_billing_service_missing);
  }

  @Override
  protected ScreenType getScreenType() {

    return ScreenType.MY_FEEDBACK;
  }

  @Override
  protected String getToolbarTitle() {

    return getString(R.string.fragment_feedback);
  }

  @Override
  public void showRefundMissing() {

    showMessage(R.string.feedback_rating_refund_missing);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    // A new presenter is made on every view creation and detached in v2.
    presenter = new FeedbackPresenter(service, getBaseActivity().getApplicationContext(), this);
    // Consumers passed as arguments are shown directly; a null or empty list makes this fragment
    // fetch them instead.
    if (consumers != null && consumers.size() > 0) {
      populateConsumers(consumers);
    } else {
      new ConsumerFetchTask(service, getBaseActivity(), this).fetchConsumers();
    }
  }

  /**
   * method to display error if  feedback ratings for availability are not selected.
   */
  @Override
  public void showAvailabilityMissing() {

    showMessage(R.string.feedback_rating_availability_missing);
  }

  /**
   * method to display error if  selected or entered the consumer no is empty.
   */
  @Override
  public void showConsumerNoMissing() {

    showMessage(R.string.consumer_no_missing);
  }

  @Override
  public void showConsumers(List<Consumer> consumers, String consumerNo) {

    // The consumers list is not used here; only consumerNo is passed to the dialog.
    showErrorDialog(getString(R.string.fragment_my_consumers), consumerNo);
  }

  /**
   * Method to triggers when selecting a consumer no from the list.
   *
   * @param item The spinner holding the consumer numbers.
   */
  @OnItemSelected(R.id.spinner_consumer_no)
  public void consumerNoItemSelected(Spinner item, int position) {

    // Clears the ratings on each consumer change so stars given for one consumer are not submitted
    // for another. A Spinner also reports its first selection after an adapter is set, so this
    // also runs once on load.
    resetRatings();
  }

  @Override
  public void onFeedbackSubmitted(FeedbackResponse response) {

    showMessage(R.string.feedback_rating_success);
    resetRatings();
    // Success and failure are tracked as separate screen types from the form itself.
    trackScreen(ScreenType.MY_FEEDBACK_SUCCESS);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_feedback, container, false);
    ButterKnife.bind(this, view);
    Bundle args = getArguments();
    if (args != null) {
      // Read here because onViewCreated, which runs after this method, depends on consumers
      // already being set.
      consumers = args.getParcelableArrayList("_consumer_list");
    }
    return view;
  }

  /**
   * method to hide the feedback form and display the error layout.
   */
  @Override
  public void showErrorView() {

    // The form and the error layout are toggled as a pair so exactly one of them is visible.
    ViewUtils.hide(feedBackLayout);
    ViewUtils.show(errorView);
  }

  @Override
  public void populateConsumers(List<Consumer> consumers) {

    ViewUtils.hide(errorView);
    ViewUtils.show(feedBackLayout);
    List<String> consumerNos = ConsumerLabels.toConsumerNumbers(consumers);
    // Spinner items are the consumer number strings in the order ConsumerLabels returns them;
    // submit reads the selected string back.
    spinnerConsumerNo.setAdapter(new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_item, consumerNos));
  }

  @Override
  public void onServiceFailure(c.f.a.b.d_2 e) {

    showMessage(R.string.generic_service_failure);
    trackScreen(ScreenType.MY_FEEDBACK_FAILURE);
  }

  /**
   * method to trigger when Submit button is clicked.
   */
  @OnClick(R.id.button_submit)
  public void onSubmitButtonClicked() {

    // Casting truncates fractional ratings, so 3.5 stars is sent as 3 and 0.5 as 0.
    presenter.submitFeedback(spinnerConsumerNo.getSelectedItem().toString(),
        (int) ratingBillingService.getRating(),
        (int) ratingPaymentService.getRating(),
        (int) ratingCustomerSupport.getRating(),
        (int) ratingRefund.getRating(),
        (int) ratingAvailability.getRating());
  }

  @Override
  public void showPaymentServiceMissing() {

    showMessage(R.string.feedback_rating_payment_service_missing);
  }

  /**
   * method to display error if selected and feedback ratings for customer support are not given.
   */
  @Override
  public void showCustomerSupportMissing() {

    showMessage(R.string.feedback_rating_customer_support_missing);
  }

  @Override
  public void v2() {

    super.v2();
    presenter.detach();
  }
}
