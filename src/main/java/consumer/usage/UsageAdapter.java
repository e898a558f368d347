/*
 * Renders each BillDetail as a bill row and treats it as paid or unpaid depending on whether it
 * has a receipt number. Paid rows show the receipt number, a paid-on date and a reading-on date.
 * Unpaid rows hide the receipt, blank the reading date and put a due-on date in the paid-date
 * view. Both kinds then get consumed units and net amount from string resources. bind gives the
 * row a click listener that passes the entry to the presenter.
 */
package consumer.usage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.consumer.ConsumerPresenter;
import app.core.DateFormatter;
import app.model.BillDetail;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.galmelia.tangedco.R;
public final class UsageAdapter extends RecyclerView.Adapter<UsageAdapter.UsageViewHolder> {
    private final Context context;
    private final List<BillDetail> usages;
    private final ConsumerPresenter presenter;

    /**
     * The presenter is not checked and may be null; clicks are then ignored in onItemClick.
     */
    public UsageAdapter(Context context, List<BillDetail> usageList, ConsumerPresenter presenter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(usageList, "usageList");

        this.context = context;
        this.usages = usageList;
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(UsageViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BillDetail usage = usages.get(i);

        TextView dateText;
        String paidDueDate;
        // A null or empty receipt number counts as unpaid, since TextUtils.isEmpty is true for
        // both.
        if (!TextUtils.isEmpty(usage.getReceiptNo())) {
            // Recycled holders may have hidden the receipt number for an unpaid row
            holder.getReceiptNoText().setVisibility(View.VISIBLE);
            holder.getReceiptNoText().setText(usage.getReceiptNo());
            // The paid date uses the full date-time format, while reading and due dates use
            // formatDateTime.
            String paidDate = DateFormatter.formatDateTimeFull(usage.getCollDate());
            TextView textView3 = holder.getPaidDateText();
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = context.getString(R.string.paid_on);
            Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.string.paid_on)");
            // Wrapping the argument in a one-element array is the same as passing it as a single
            // varargs argument.
            paidDueDate = String.format(format, Arrays.copyOf(new Object[]{paidDate}, 1));
            Intrinsics.checkNotNullExpressionValue(paidDueDate, "format(format, *args)");
            textView3.setText(paidDueDate);
            String readingDate = DateFormatter.formatDateTime(usage.getReadingDate());
            // dateText and paidDueDate are chosen in each branch and written once after it; here
            // the reading-on text goes to the reading-date view.
            dateText = holder.getReadingDateText();
            String format2 = context.getString(R.string.reading_on);
            Intrinsics.checkNotNullExpressionValue(format2, "context.getString(R.string.reading_on)");
            paidDueDate = String.format(format2, Arrays.copyOf(new Object[]{readingDate}, 1));
        } else {
            // Holders are reused across positions, so this branch resets every view the paid
            // branch sets; otherwise an old receipt or reading date would show on an unpaid row.
            holder.getReceiptNoText().setVisibility(View.GONE);
            holder.getReadingDateText().setText("");
            String dueDate = DateFormatter.formatDateTime(usage.getDueDate());
            // For unpaid rows the due-on text goes into the paid-date view.
            dateText = holder.getPaidDateText();
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format3 = context.getString(R.string.due_on);
            Intrinsics.checkNotNullExpressionValue(format3, "context.getString(R.string.due_on)");
            paidDueDate = String.format(format3, Arrays.copyOf(new Object[]{dueDate}, 1));
        }
        Intrinsics.checkNotNullExpressionValue(paidDueDate, "format(format, *args)");
        dateText.setText(paidDueDate);

        TextView textView = holder.getConsumedUnitsText();
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format4 = context.getString(R.string.consumed_units);
        Intrinsics.checkNotNullExpressionValue(format4, "context.getString(R.string.consumed_units)");
        // The units value is turned into a String before formatting.
        String consumedUnits=  String.format(format4, Arrays.copyOf(new Object[]{"" + usage.getConsumedUnits()}, 1));
        Intrinsics.checkNotNullExpressionValue(consumedUnits, "format(format, *args)");
        textView.setText(consumedUnits);

        TextView textView5 = holder.getTotalAmountText();
        String format5 = context.getString(R.string.amount_format);
        Intrinsics.checkNotNullExpressionValue(format5, "context.getString(R.string.amount_format)");
        // The net amount is passed as is, so the specifier in amount_format must accept its type.
        String str5 = String.format(format5, Arrays.copyOf(new Object[]{usage.getNetAmount()}, 1));
        Intrinsics.checkNotNullExpressionValue(str5, "format(format, *args)");
        textView5.setText(str5);

        // Rebinding replaces the row's listener, so a reused row reports the entry it now shows
        // rather than the one it showed before.
        holder.bind(usage, presenter);
    }



    @Override
    public UsageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_bill,
                        viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new UsageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return usages.size();
    }

    /**
     * A static nested class, so holders keep no reference to the adapter; all five ids must exist
     * in list_item_bill.
     */
    public static final class UsageViewHolder extends RecyclerView.ViewHolder {
        private TextView totalAmountText;
        private TextView receiptNoText;
        private TextView paidDateText;
        private TextView readingDateText;
        private TextView consumedUnitsText;


        public UsageViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.total_amount);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.total_amount)");
            this.totalAmountText = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.receipt_no);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.receipt_no)");
            this.receiptNoText = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.paid_date);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.paid_date)");
            this.paidDateText = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.reading_date);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.reading_date)");
            this.readingDateText = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.consumed_units);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.consumed_units)");
            this.consumedUnitsText = (TextView) findViewById5;
        }



        /**
         * The clicked view is not used; only the entry and presenter captured at bind time matter.
         */
        private static final void onItemClick(ConsumerPresenter presenter, BillDetail usage, View it) {
            if (presenter != null) {
                presenter.updateUsageItem(usage);
            }
        }

        public final void bind(BillDetail usage, ConsumerPresenter presenter) {
            itemView.setOnClickListener(view -> onItemClick(presenter, usage, view));
        }

        public final TextView getConsumedUnitsText() {
            return consumedUnitsText;
        }


        public final TextView getPaidDateText() {
            return paidDateText;
        }


        public final TextView getReadingDateText() {
            return readingDateText;
        }

        public final TextView getReceiptNoText() {
            return receiptNoText;
        }


        public final TextView getTotalAmountText() {
            return totalAmountText;
        }


    }
}
