/*
 * Shows one row per bill, with the month of its reading date and its consumed units.
 * onCreateViewHolder inflates a row, and BillViewHolder caches its two text views.
 * onBindViewHolder then fills them for each position from the list given to the constructor.
 */
package consumer.usage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.core.DateFormatter;
import app.model.BillDetail;

import kotlin.jvm.internal.Intrinsics;

import com.galmelia.tangedco.R;
public final class BillAdapter extends RecyclerView.Adapter<BillAdapter.BillViewHolder> {
    private final Context context;
    private final List<BillDetail> bills;

    /**
     * The bill list is not checked here; a null list is caught later, when the count or a row is
     * requested.
     */
    public BillAdapter(Context mContext, List<BillDetail> bills) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        context = mContext;
        this.bills = bills;
    }

    @Override
    public void onBindViewHolder(BillViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<BillDetail> bills = this.bills;
        Intrinsics.checkNotNull(bills);
        // RecyclerView supplies a position from 0 to getItemCount() - 1.
        BillDetail bill = bills.get(position);

        holder.getMonthYearText().setText(DateFormatter.formatDateTimeMonth(bill.getReadingDate()));
        // The units value is appended after a fixed label; for example, 120 gives "Units: 120".
        holder.getConsumedUnitsText().setText("Units: " + bill.getConsumedUnits());
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.bill_layout,
                        viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new BillViewHolder(view);
    }

    @Override
    public int getItemCount() {
        List<BillDetail> bills = this.bills;
        Intrinsics.checkNotNull(bills);
        return bills.size();
    }

    /**
     * Looks up both text views once, when the holder is built, so binding doesn't repeat
     * findViewById; both ids must exist in bill_layout or the null checks throw.
     */
    public final class BillViewHolder extends RecyclerView.ViewHolder {
        private TextView monthYearText;
        private TextView consumedUnitsText;

        public BillViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View view2 = view.findViewById(R.id.bill_month_year);
            Intrinsics.checkNotNullExpressionValue(view2, "view.findViewById(R.id.bill_month_year)");
            monthYearText = (TextView) view2;
            View view3 = view.findViewById(R.id.consumed_units);
            Intrinsics.checkNotNullExpressionValue(view3, "view.findViewById(R.id.consumed_units)");
            consumedUnitsText = (TextView) view3;
        }


        public final TextView getMonthYearText() {
            return monthYearText;
        }

        public final TextView getConsumedUnitsText() {
            return consumedUnitsText;
        }


    }
}
