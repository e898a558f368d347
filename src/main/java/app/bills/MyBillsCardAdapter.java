/*
 * Shows pending bills as cards in a RecyclerView, using the item_my_bills_card layout. Rows are
 * created, bound and clicked in the same way as in GroupBillAdapter. The differences are that the
 * name keeps its original case, the service number is set as plain text, and the due date fills
 * the dueDate view. A second view-all button asks the presenter for the payment screen. Both
 * buttons report through the single BillPresenter given to the constructor.
 */
package app.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing2.BillPresenter;
import app.model.PendingBill;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyBillsCardAdapter extends RecyclerView.Adapter<MyBillsCardAdapter.MyBillsCardViewHolder> {

    private final Context context;
    /**
     * May be null. Each click handler checks for null first, so with no presenter both buttons do
     * nothing.
     */
    private final BillPresenter actionListener;
    /**
     * Not null-checked in the constructor. onBindViewHolder and getItemCount assert it is non-null
     * and throw a NullPointerException if it is null.
     */
    private final List<PendingBill> groupBills;

    public MyBillsCardAdapter(Context context, List<PendingBill> groupBills, BillPresenter actionListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.groupBills = groupBills;
        this.actionListener = actionListener;
    }

    @Override
    public void onBindViewHolder(MyBillsCardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNull(this.groupBills);
        PendingBill groupBill = this.groupBills.get(position);
        // A null name clears the text, so a recycled card shows no previous name.
        if (groupBill.getName() != null) {
            TextView consumerNameView = holder.getConsumerNameView();
            String name = groupBill.getName();
            Intrinsics.checkNotNull(name);
            // The name is shown unchanged, unlike GroupBillAdapter, which upper-cases it.
            consumerNameView.setText(name);
        } else {
            holder.getConsumerNameView().setText("");
        }
        // The service number goes straight into the view, with no resource pattern around it.
        holder.getServiceNoView().setText(groupBill.getServiceNo());
        groupBill.getAmount();
        // Advance wording is used when kotlin.math.MathKt.a returns 0 for the amount. GroupBillAdapter decides
        // this with an int cast instead.
        if (kotlin.math.MathKt.roundToInt(groupBill.getAmount()) == 0) {
            holder.getPayButtonView().setText(this.context.getString(com.galmelia.tangedco.R.string.pay_in_advance));
            holder.getBalanceView().setText(this.context.getString(com.galmelia.tangedco.R.string.advance));
        } else {
            holder.getBalanceView().setText(this.context.getString(com.galmelia.tangedco.R.string.balance));
            holder.getPayButtonView().setText(this.context.getString(com.galmelia.tangedco.R.string.pay_now));
        }
        // A null or empty due date hides the view. Both branches set visibility, so a recycled
        // card never keeps the state of the card it showed before.
        if (groupBill.getDueDate() == null || groupBill.getDueDate().length() == 0) {
            holder.getDueDateView().setVisibility(View.GONE);
        } else {
            holder.getDueDateView().setVisibility(View.VISIBLE);
            holder.getDueDateView().setText(String.valueOf(groupBill.getDueDate()));
        }
        TextView amountView = holder.getAmountView();
        // The amount text uses a truncating cast while the wording uses rounding. An amount of 0.6
        // therefore shows "₹0" next to the balance and pay-now wording.
        amountView.setText("₹" + ((int) groupBill.getAmount()));

        // Both click listeners are replaced on each bind, so a recycled card acts on its current
        // bill.
        holder.bindListeners(groupBill, actionListener);
    }

    @Override
    public MyBillsCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(com.galmelia.tangedco.R.layout.item_my_bills_card, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new MyBillsCardViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        Intrinsics.checkNotNull(groupBills);
        return groupBills.size();
    }

    /**
     * Card view holder; like the GroupBillAdapter holder, with one extra view-all view.
     */
    public static final class MyBillsCardViewHolder extends RecyclerView.ViewHolder {

        private TextView amountView;
        private TextView balanceView;
        private TextView consumerNameView;
        private TextView dueDateView;
        private TextView payButton;
        private TextView serviceNoView;
        private TextView viewAllButton;

        /**
         * If any of the seven ids is missing from the card layout, creating the holder throws.
         */
        public MyBillsCardViewHolder(View view) {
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
            View findViewById5 = view.findViewById(com.galmelia.tangedco.R.id.view_all);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.view_all)");
            this.viewAllButton = (TextView) findViewById5;
            View findViewById6 = view.findViewById(com.galmelia.tangedco.R.id.amount_payment);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.amount_payment)");
            amountView = (TextView) findViewById6;
            View findViewById7 = view.findViewById(com.galmelia.tangedco.R.id.paymentButton);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.paymentButton)");
            payButton = (TextView) findViewById7;
        }

        /**
         * The pay button passes this card's bill to the presenter, but the view-all button sends a
         * request that carries no bill.
         */
        public final void bindListeners(PendingBill pendingBill, BillPresenter billPresenter) {
            Intrinsics.checkNotNullParameter(pendingBill, "groupBill");
            payButton.setOnClickListener(view -> {
                Intrinsics.checkNotNullParameter(pendingBill, "$groupBill");
                if (billPresenter != null) {
                    billPresenter.onGroupBillSelected(pendingBill);
                }
            });
            // The same action runs whichever card's view-all button is tapped.
            viewAllButton.setOnClickListener(view -> {
                if (billPresenter != null) {
                    billPresenter.onPaymentRequested();
                }
            });
        }

        public final TextView getBalanceView() {
            return balanceView;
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

        public final TextView getDueDateView() {
            return dueDateView;
        }

        public final TextView getPayButtonView() {
            return payButton;
        }
    }
}
