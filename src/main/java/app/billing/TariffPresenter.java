/*
 * Validates tariff form input and, when it passes, shows progress and asks a BillRequester for a
 * bill. The outcome arrives through the BillCallback methods, which hide progress and show either
 * a failure or the result on the TariffView. Every view call is guarded against null because
 * detach clears both the view and the fetcher.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;

import app.base.BaseDelegate;
import app.core.MainApplication;
import app.model.UsageListResponse;
import app.net.ApiError;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TariffPresenter extends BaseDelegate implements BillRequester.BillCallback {

  public static final Companion Companion = new Companion(null);

  private final MainApplication app;
  private final Context context;
  private BillRequester fetcher;
  private TariffView view;


  public TariffPresenter(MainApplication mApp, Context context, TariffView view) {

    super(view);
    this.app = mApp;
    this.context = context;
    this.view = view;
    fetcher = new BillRequesterImpl();
  }

  /**
   * Checks run in a fixed order and stop at the first failure, reporting it to the view and
   * returning false. consumedUnits must parse as an int above zero; the other two checks apply
   * only when tariffType is not DOMESTIC, compared ignoring case.
   */
  private boolean validateInput(String tariffType, String billingCycle, String contractedLoad, String consumedUnits, String kvahVal) {

    // An empty consumedUnits is reported through showContractedLoadRequired; a non-numeric, zero
    // or negative one through showContractedLoadInvalid.
    if (TextUtils.isEmpty(consumedUnits)) {
      if (view != null) view.showContractedLoadRequired();
      return false;
    } else {
      try {
        int cl = Integer.parseInt(consumedUnits);
        if (cl <= 0) {
          if (view != null) view.showContractedLoadInvalid();
          return false;
        }
      } catch (Exception e) {
        if (view != null) view.showContractedLoadInvalid();
        return false;
      }
    }


    if (!"DOMESTIC".equalsIgnoreCase(tariffType) && TextUtils.isEmpty(contractedLoad)) {
      if (view != null) view.showBillingCycleRequired();
      return false;
    } else {
      try {
        // contractedLoad may be decimal; for example "112" passes, while "112.5" or text that does
        // not parse fails.
        if (!"DOMESTIC".equalsIgnoreCase(tariffType) && Double.parseDouble(contractedLoad) > 112) {
          if (view != null) view.showBillingCycleInvalid();
          return false;
        }
      } catch (Exception e) {
        if (view != null) view.showBillingCycleInvalid();
        return false;
      }
    }


    if (!"DOMESTIC".equalsIgnoreCase(tariffType) && TextUtils.isEmpty(kvahVal)) {
      if (view != null) view.showConsumedUnitsRequired();
      return false;
    } else {
      try {
        // kvahVal must not be below consumedUnits; for example consumedUnits 100 with kvahVal 90
        // fails, 100 or more passes. For DOMESTIC the first condition short-circuits, so kvahVal
        // is never parsed.
        if (!"DOMESTIC".equalsIgnoreCase(tariffType) && Integer.parseInt(kvahVal) < Integer.parseInt(consumedUnits)) {
          if (view != null) view.showConsumedUnitsInvalid();
          return false;
        }
      } catch (Exception e) {
        if (view != null) view.showConsumedUnitsInvalid();
        return false;
      }
    }

    return true;
  }

  @Override
  public void onFailure(ApiError error) {
    if (view != null) {
      view.hideProgress2();
      view.showFailure();
    }

  }

  @Override
  public void onSuccess(UsageListResponse response) {
    if (view != null) {
      view.hideProgress2();
      view.showResult(response);
    }

  }

  public final void submitTariff(String tariffCode, String billingCycle, String contractedLoad, String consumedUnits, String kvahValue) {
    if (validateInput(tariffCode, billingCycle, contractedLoad, consumedUnits, kvahValue)) {
      if (view != null) view.showProgress();
      // Passes this as the callback, so onSuccess or onFailure later hides the progress indicator.
      fetcher.requestBill(context, tariffCode, billingCycle, contractedLoad, consumedUnits, kvahValue, this);
    }


  }

  /**
   * Callbacks arriving after this change nothing on screen, since the view is null.
   */
  public void detach() {
    view = null;
    fetcher = null;
  }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
