/*
 * Binds a list of pending bills into RecyclerView rows built from the item_bill_list layout.
 * onCreateViewHolder inflates a row, and the view holder looks up its six views once.
 * onBindViewHolder then fills those views from the bill at the given position and attaches a click
 * handler to the pay button. A pay click hands that row's bill to the BillPresenter, which is the
 * only way the adapter reports back. The constructor keeps the caller's list reference, so later
 * changes to that list appear only after the adapter is notified.
 */
package app.bills;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing2.BillPresenter;
import app.model.PendingBill;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class GroupBillAdapter extends RecyclerView.Adapter<GroupBillAdapter.GroupBillViewHolder> {

    /**
     * Used only to resolve string resources while binding rows.
     */
    private final Context context;
    /**
     * May be null. The pay click handler checks for null first, so with no presenter, pay clicks
     * do nothing.
     */
    private final BillPresenter actionListener;
    /**
     * Not null-checked in the constructor. getItemCount and onBindViewHolder assert it is
     * non-null, so a null list throws a NullPointerException as soon as the RecyclerView counts or
     * binds rows.
     */
    private final List<PendingBill> groupBills;

    /**
     * Only context is checked for null here; the list and presenter are stored exactly as given.
     */
    public GroupBillAdapter(Context context,  List<PendingBill> groupBills, BillPresenter actionListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.groupBills = groupBills;
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(GroupBillViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNull(groupBills);
        // The RecyclerView passes only positions below getItemCount, so this get stays in range
        // while the list is unchanged.
        PendingBill groupBill = groupBills.get(position);
        // When the name is null the text is cleared, so a recycled row does not keep the name it
        // showed before.
        if (groupBill.getName() != null) {
            TextView consumerNameView = holder.getConsumerNameView();
            String name = groupBill.getName();
            Intrinsics.checkNotNull(name);
            // toUpperCase() with no argument uses the device's default locale, so the casing of
            // some letters can depend on the device language.
            String upperCase = name.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
            consumerNameView.setText(upperCase);
        } else {
            holder.getConsumerNameView().setText("");
        }
        TextView serviceNoView = holder.getServiceNoView();
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = context.getString(com.galmelia.tangedco.R.string.consumer_service_no);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.consumer_service_no)");
        // Arrays.copyOf just builds the one-element varargs array, so the service number fills the
        // single placeholder in the consumer_service_no pattern.
        String format = String.format(string, Arrays.copyOf(new Object[]{groupBill.getServiceNo()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        serviceNoView.setText(format);
        // TextUtils.isEmpty treats null and "" alike. The address goes into the view looked up as
        // dueDate, and GONE removes that view's space from the row rather than leaving a blank
        // gap.
        if (!TextUtils.isEmpty(groupBill.getAddress())) {
            holder.getDueDateView().setVisibility(View.VISIBLE);
            holder.getDueDateView().setText(groupBill.getAddress());
        } else {
            holder.getDueDateView().setVisibility(View.GONE);
        }
        groupBill.getAmount();
        // The int cast truncates toward zero, so any amount from -0.99 to 0.99 counts as zero. For
        // example, 0.75 becomes 0 and gets the advance wording, while 1.2 becomes 1 and gets the
        // balance wording.
        if ((int) groupBill.getAmount() == 0) {
            holder.getPayButtonView().setText(context.getString(com.galmelia.tangedco.R.string.pay_in_advance));
            holder.getBalanceView().setText(context.getString(com.galmelia.tangedco.R.string.advance));
        } else {
            holder.getBalanceView().setText(context.getString(com.galmelia.tangedco.R.string.balance));
            holder.getPayButtonView().setText(context.getString(com.galmelia.tangedco.R.string.pay_now));
        }
        // This runs after the amount branch and sets the pay button text again. The button ends up
        // reading "Pay Advance" when the bill has a message and "View Bill" when it has none.
        if (groupBill.getMessage() != null) {
            TextView payButtonView = holder.getPayButtonView();
            payButtonView.setText("Pay Advance");
        } else {
            TextView payButtonView2 = holder.getPayButtonView();
            payButtonView2.setText("View Bill");
        }
        TextView amountView = holder.getAmountView();
        // Whole rupees only, because of the same truncating cast: an amount of 1234.9 shows as
        // "₹1234".
        amountView.setText("₹" + ((int) groupBill.getAmount()));

        // Rebound on every bind, so a recycled row's button acts on the bill it now shows and not
        // on the one it showed before.
        holder.bindPayListener(groupBill, actionListener);
    }

    @Override
    public GroupBillViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row to itself; parent is passed
        // only so the layout params are resolved.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(com.galmelia.tangedco.R.layout.item_bill_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new GroupBillViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Like binding, this throws when the list is null.
        Intrinsics.checkNotNull(groupBills);
        return groupBills.size();
    }

    /**
     * Holds a row's views so they are looked up once per inflated row, not on every bind.
     */
    public static final class GroupBillViewHolder extends RecyclerView.ViewHolder {

        private TextView amountView;
        private TextView balanceView;
        private TextView consumerNameView;
        private TextView dueDateView;
        private TextView payButton;
        private TextView serviceNoView;

        /**
         * Each checkNotNullExpressionValue throws if the id is missing from the inflated layout,
         * so a layout without one of these six views fails when the row is created.
         */
        public GroupBillViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(com.galmelia.tangedco.R.id.consumer_name);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.consumer_name)");
            consumerNameView = (TextView) findViewById;
            View findViewById2 = view.findViewById(com.galmelia.tangedco.R.id.balanceText);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.balanceText)");
            balanceView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(com.galmelia.tangedco.R.id.serviceNo);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.serviceNo)");
            serviceNoView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(com.galmelia.tangedco.R.id.dueDate);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.dueDate)");
            dueDateView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(com.galmelia.tangedco.R.id.amount_payment);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.amount_payment)");
            amountView = (TextView) findViewById5;
            View findViewById6 = view.findViewById(com.galmelia.tangedco.R.id.paymentButton);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.paymentButton)");
            payButton = (TextView) findViewById6;
        }

        /**
         * setOnClickListener replaces any earlier listener, so only the most recent bill and
         * presenter are captured.
         */
        public final void bindPayListener(PendingBill pendingBill, BillPresenter billPresenter) {
            Intrinsics.checkNotNullParameter(pendingBill, "groupBill");
            payButton.setOnClickListener(view -> {
                Intrinsics.checkNotNullParameter(pendingBill, "$groupBill");
                // The presenter is read when the click happens, not when the listener is bound.
                if (billPresenter != null) {
                    billPresenter.onGroupBillSelected(pendingBill);
                }
            });
        }

        public final TextView getBalanceView() {
            return balanceView;
        }

        public final TextView getDueDateView() {
            return dueDateView;
        }

        public final TextView getConsumerNameView() {
            return consumerNameView;
        }

        public final TextView getServiceNoView() {
            return serviceNoView;
        }

        public final TextView getAmountView() {
            return amountView;
        }

        public final TextView getPayButtonView() {
            return payButton;
        }
    }
}
