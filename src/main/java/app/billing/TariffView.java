/*
 * Screen contract for the tariff form: a required and an invalid message per input, then failure
 * or result display.
 */
package app.billing;

import app.base.BaseView;
import app.model.UsageListResponse;

public interface TariffView extends BaseView
{


  void showBillingCycleRequired();

  void showBillingCycleInvalid();

  void showContractedLoadRequired();

  void showContractedLoadInvalid();

  void showConsumedUnitsRequired();

  void showConsumedUnitsInvalid();



  void showFailure();

  void showResult(UsageListResponse responseBody);
}
