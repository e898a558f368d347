/*
 * Lets the user choose how to pay a consumer's bill and which bank to use, then asks the presenter
 * to build the payment request. onCreate reads the arguments that newInstance stored. onCreateView
 * sets up a two-column grid and fills it with the combined credit and debit list. The payment-type
 * buttons swap the list, onBankSelected records the pick, and proceed sends the consumer's bills
 * with the picked bank code to the presenter. onPaymentRequestReady then opens
 * ConfirmPaymentFragment with the bank name and the first bill, and the host activity is held only
 * between onAttach and onDetach.
 */
package com.galmelia.tangedco.views.payment.choosepayment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.galmelia.tangedco.R;
import com.galmelia.tangedco.services.models.BankItem;
import com.galmelia.tangedco.services.models.BankList;
import com.galmelia.tangedco.services.models.ConsumerBillResponse;
import com.galmelia.tangedco.services.models.PayBillRequest;
import com.galmelia.tangedco.services.models.PaymentRequest;
import com.galmelia.tangedco.util.Logger;
import com.galmelia.tangedco.util.ScreenType;
import com.galmelia.tangedco.views.base.BaseFragment;
import com.galmelia.tangedco.views.base.RecyclerViewWithEmptyView;
import com.galmelia.tangedco.views.payment.BillPaymentActivity;
import com.galmelia.tangedco.views.payment.BillPaymentPresenter;
import com.galmelia.tangedco.views.payment.confirmpayment.ConfirmPaymentFragment;

import java.util.ArrayList;
import java.util.List;

public class ChoosePaymentFragment extends BaseFragment implements BankPaymentListener, BillPaymentActivity.PaymentStepListener {

  private static final String KEY_CONSUMER_NO = "_consumer_no";
  private static final String KEY_BANK_LIST = "_bank_list";
  private static final String KEY_CONSUMER_BILL = "_consumer_bill";
  @BindView(R.id.recycler_view) RecyclerViewWithEmptyView recyclerView;
  @BindView(R.id.empty_view) RelativeLayout emptyView;
  @BindView(R.id.error_message) TextView errorMessageText;
  /**
   * Code of the picked bank; it stays null until a bank is picked and is cleared whenever a new
   * list is shown.
   */
  private String bankCode;
  private GridLayoutManager gridLayoutManager;
  private BillPaymentPresenter presenter;
  private boolean creditSelected;
  private BankAdapter adapter;
  private String consumerNo;
  private BankList bankList;
  private String bankName;
  private BillPaymentActivity activity;
  /**
   * Adapter positions of the two titled headers in the combined list; -1 means that header has not
   * been placed.
   */
  private int creditHeaderPosition = -1;
  private int debitHeaderPosition = -1;

  public static ChoosePaymentFragment newInstance(String consumerNumber, ConsumerBillResponse consumerBill, BankList bankList) {
    ChoosePaymentFragment fragment = new ChoosePaymentFragment();
    Bundle args = new Bundle();
    args.putString(KEY_CONSUMER_NO, consumerNumber);
    args.putSerializable(KEY_BANK_LIST, bankList);
    args.putSerializable(KEY_CONSUMER_BILL, consumerBill);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * In the combined credit/debit list the section headers take the full row.
   */
  private void setSpanSizeLookup() {
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Only the two titled headers span both columns, while the empty padding headers take one
        // cell beside an odd last bank. Outside the combined list every item takes one cell.
        if (creditSelected && (position == creditHeaderPosition || position == debitHeaderPosition)) {
          return 2;
        }
        return 1;
      }
    });
  }

  @Override
  protected String getToolbarTitle() {
    return "";
  }

  @Override
  protected ScreenType getScreenType() {
    return ScreenType.CHOOSE_PAYMENT;
  }

  private ConsumerBillResponse consumerBill;

  @OnCheckedChanged({ R.id.payment_type_credit, R.id.payment_type_debit, R.id.payment_type_net_banking })
  void onPaymentTypeSelected(CompoundButton button, boolean checked) {
    // Only the checked event acts, so the button losing its check does not reload the list. Credit
    // shows the combined credit and debit list with headers, while debit and net banking show
    // their own banks alone with no headers.
    if (checked) {
      List<BankItem> items;
      switch (button.getId()) {
        case R.id.payment_type_credit:
          creditSelected = true;
          loadPaymentOptions();
          return;
        case R.id.payment_type_debit:
          creditSelected = false;
          items = bankList.getDebitBanks();
          break;
        case R.id.payment_type_net_banking:
          creditSelected = false;
          items = bankList.getNetBankingBanks();
          break;
        default:
          return;
      }
      setAdapterItems(items);
    }
  }

  /**
   * The adapter requires 1 type of data in order to display the items. Both header and content items
   * are displayed using {@link BankItem}
   *
   * @param bankItems - The banks to show
   */
  public void setAdapterItems(List<BankItem> bankItems) {
    setSpanSizeLookup();
    // A new list shows no bank as picked, so the earlier pick is dropped with it.
    bankCode = null;
    bankName = null;
    // The presenter is handed to each new adapter along with the items.
    adapter = new BankAdapter(getContext(), bankItems, presenter);
    recyclerView.setAdapter(adapter);
  }

  /**
   * Shows the credit and debit banks in one list, each group under its own header. An empty
   * header fills the row when a group has an odd number of banks.
   */
  private void loadPaymentOptions() {
    creditSelected = true;
    List<BankItem> items = new ArrayList<>();
    List<BankItem> creditItems = bankList.getCreditBanks();
    // Example: three credit banks give the header at 0, banks at 1 to 3 and a padding header at 4,
    // so the third bank shares its row with the empty cell and the debit header starts at 5 on a
    // row of its own.
    if (creditItems.size() > 0) {
      creditHeaderPosition = 0;
      items.add(new BankItem("header", getString(R.string.bill_payment_type_credit)));
      items.addAll(creditItems);
      if (creditItems.size() % 2 != 0) {
        items.add(new BankItem("header", ""));
      }
    }

    List<BankItem> debitItems = bankList.getDebitBanks();
    if (debitItems.size() > 0) {
      // The debit header goes after everything added so far, which is position 0 when there are no
      // credit banks.
      debitHeaderPosition = items.size();
      items.add(new BankItem("header", getString(R.string.bill_payment_type_debit)));
      items.addAll(debitItems);
      if (debitItems.size() % 2 != 0) {
        items.add(new BankItem("header", ""));
      }
    }
    setAdapterItems(items);
  }

  @Override
  public void onBankUrlError() {
    Logger.log("onBankUrlError");
    showError(R.string.generic_service_failure);
  }

  @Override
  public void onBankSelected(BankItem item) {
    Logger.log("onBankClicked");
    bankCode = item.getCode();
    bankName = item.getName();
  }

  @Override
  public void onPaymentRequestReady(PaymentRequest payBillResponse) {
    // Uses the bank name recorded by onBankSelected and only the first bill of the response,
    // although proceed sent every bill.
    addFragment(ConfirmPaymentFragment.newInstance(consumerNo, bankName, consumerBill.getBills()
        .get(0), payBillResponse));
  }

  @Override
  public void proceed() {
    // No request is sent until a bank is picked; a null or empty code shows an error instead.
    if (TextUtils.isEmpty(bankCode)) {
      showError(R.string.invalid_bank_code);
      return;
    }
    // Sends every bill of the consumer together with the picked bank code.
    PayBillRequest payBillRequest = new PayBillRequest(consumerBill.getBills(), bankCode, "Android");
    presenter.payBill(payBillRequest);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter is given this fragment, and the same presenter is passed to each BankAdapter
    // in setAdapterItems.
    presenter = new BillPaymentPresenter(apiService, getBaseActivity().getApplicationContext(), this);
    Bundle extras = getArguments();
    // Reads back what newInstance stored; loadPaymentOptions needs the bank list and proceed needs
    // the bill.
    if (extras != null) {
      consumerNo = extras.getString(KEY_CONSUMER_NO);
      bankList = (BankList) extras.getSerializable(KEY_BANK_LIST);
      consumerBill = (ConsumerBillResponse) extras.getSerializable(KEY_CONSUMER_BILL);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_choose_bank, container, false);
    ButterKnife.bind(this, view);
    // Two columns: banks sit two to a row, and the titled headers in the combined list take a
    // whole row.
    gridLayoutManager = new GridLayoutManager(getBaseActivity(), 2);
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.setHasFixedSize(true);
    errorMessageText.setText(R.string.no_banks_found);
    recyclerView.setEmptyView(emptyView);
    // The screen opens on the combined credit and debit list, and loadPaymentOptions sets
    // creditSelected to match.
    loadPaymentOptions();
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a BillPaymentActivity; any other host makes this cast throw a
    // ClassCastException.
    activity = (BillPaymentActivity) context;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Relies on onAttach having set activity, which happens before the view is created.
    activity.showStep(BillPaymentActivity.PaymentStep.PAYMENT);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so the fragment keeps no reference to an activity it has left.
    activity = null;
  }
}
