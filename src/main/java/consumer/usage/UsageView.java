/*
 * Contract for a screen that shows a list of bill details and handles a click on one of them.
 */
package consumer.usage;

import java.util.List;

import app.base.BaseView;
import app.model.BillDetail;

public interface UsageView extends BaseView {
  void showUsages(List<BillDetail> usageList);
  void onUsageClicked(BillDetail usageItem);
}
