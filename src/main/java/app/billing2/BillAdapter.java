/*
 * Binds a list of pending bills to RecyclerView rows inflated from item_group_bill.
 * onCreateViewHolder inflates a row, and the holder looks up its views once. onBindViewHolder then
 * fills the name, service number, address, due date, amount and button label from the bill at that
 * position. Finally it has the holder route clicks on both cards to the presenter. The list and
 * presenter are kept exactly as passed in, and the item count is read from the list on every call.
 */
package app.billing2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import com.galmelia.tangedco.R;
import app.model.PendingBill;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
@SuppressWarnings("unused")
public final class BillAdapter extends RecyclerView.Adapter<BillAdapter.BillViewHolder> {

    /**
     * Not checked at construction. getItemCount and onBindViewHolder fail with a
     * NullPointerException if it is null.
     */
    private final List<PendingBill> bills;
    private final Context context;
    /**
     * May be null, in which case card clicks do nothing.
     */
    private final BillPresenter actions;

    /**
     * Only context is null-checked, so bills and actions may arrive as null.
     */
    public BillAdapter(Context context, List<PendingBill> bills, BillPresenter actions) {

        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.bills = bills;
        this.actions = actions;
    }

    @Override
    public void onBindViewHolder(BillViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<PendingBill> billList = this.bills;
        Intrinsics.checkNotNull(billList);
        // position indexes straight into bills, so it must lie within 0 to size minus 1.
        PendingBill groupBill = billList.get(position);
        // A null name sets empty text so a recycled row does not keep the previous bill's name.
        if (groupBill.getName() != null) {
            TextView nameView = holder.getNameView();
            // Uses the default locale. For example, "abc" is shown as "ABC".
            String consumerName = groupBill.getName().toUpperCase();
            Intrinsics.checkNotNullExpressionValue(consumerName, "this as java.lang.String).toUpperCase()");
            nameView.setText(consumerName);
        } else {
            holder.getNameView().setText("");
        }

        holder.getServiceNoView().setText(groupBill.getServiceNo());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the address row instead
        // of showing a blank line.
        if (!TextUtils.isEmpty(groupBill.getAddress())) {
            holder.getAddressView().setVisibility(View.VISIBLE);
            holder.getAddressView().setText(groupBill.getAddress());
        } else {
            holder.getAddressView().setVisibility(View.GONE);
        }

        TextView payButtonView;
        // Only nullness decides the label. Any non-null advance amount, including zero, shows "Pay
        // Advance", and null shows "View Bill".
        if (groupBill.getAdvanceAmount() != null) {
            payButtonView = holder.getPayButtonView();
            String payLabel = "Pay Advance";
            payButtonView.setText(payLabel);
        } else {
            payButtonView = holder.getPayButtonView();
            String viewLabel = "View Bill";
            payButtonView.setText(viewLabel);
        }

        // Visibility is set on both branches because rows are recycled, and a hidden view would
        // otherwise stay hidden for a bill that has a date.
        if (groupBill.getDueDate() == null) {
            holder.getDueDateView().setVisibility(View.GONE);
        } else {
            holder.getDueDateView().setVisibility(View.VISIBLE);
            // The date is shown as given, prefixed with "Due ".
            holder.getDueDateView().setText("Due " + groupBill.getDueDate());
        }

        TextView dueAmountView = holder.getDueAmountView();
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        // The amount text comes from the amount_format resource, formatted with getAmount() as its
        // single argument and using the default locale.
        String amountFormat = this.context.getString(R.string.amount_format);
        Intrinsics.checkNotNullExpressionValue(amountFormat, "context.getString(R.string.amount_format)");
        Object[] formatArgs = new Object[]{groupBill.getAmount()};
        String formattedAmount = String.format(amountFormat, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(formattedAmount, "format(format, *args)");
        dueAmountView.setText(formattedAmount);

        // Must run on every bind. The click listeners capture this bill, so a recycled row would
        // otherwise open the bill it showed before.
        holder.bind(groupBill, this.actions);
    }

    @Override
    public BillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the row its layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_bill, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new BillViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        List<PendingBill> billList = this.bills;
        Intrinsics.checkNotNull(billList);
        return billList.size();
    }

    /**
     * Caches one row's views so binding does not repeat findViewById.
     */
    public static final class BillViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView serviceNoView;
        private TextView addressView;
        private TextView dueAmountView;
        private TextView dueDateView;
        private CardView paymentCard;
        private CardView cardLayout;
        private TextView payButtonView;

        /**
         * Each lookup is null-checked and then cast. A layout missing one of these ids fails here
         * when the row is created, and a view of the wrong type throws a ClassCastException.
         */
        public BillViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View name = itemView.findViewById(R.id.consumer_name);
            Intrinsics.checkNotNullExpressionValue(name, "itemView.findViewById(R.id.consumer_name)");
            this.nameView = (TextView) name;
            View serviceNo = itemView.findViewById(R.id.consumer_service_no);
            Intrinsics.checkNotNullExpressionValue(serviceNo, "itemView.findViewById(R.id.consumer_service_no)");
            this.serviceNoView = (TextView) serviceNo;
            View address = itemView.findViewById(R.id.consumer_address);
            Intrinsics.checkNotNullExpressionValue(address, "itemView.findViewById(R.id.consumer_address)");
            this.addressView = (TextView) address;
            View dueAmount = itemView.findViewById(R.id.due_amount);
            Intrinsics.checkNotNullExpressionValue(dueAmount, "itemView.findViewById(R.id.due_amount)");
            this.dueAmountView = (TextView) dueAmount;
            View dueDate = itemView.findViewById(R.id.dueDate);
            Intrinsics.checkNotNullExpressionValue(dueDate, "itemView.findViewById(R.id.dueDate)");
            this.dueDateView = (TextView) dueDate;
            View card = itemView.findViewById(R.id.paymentCard);
            Intrinsics.checkNotNullExpressionValue(card, "itemView.findViewById(R.id.paymentCard)");
            this.paymentCard = (CardView) card;
            View layoutCard = itemView.findViewById(R.id.CardViewLayout);
            Intrinsics.checkNotNullExpressionValue(layoutCard, "itemView.findViewById(R.id.CardViewLayout)");
            this.cardLayout = (CardView) layoutCard;
            View payButton = itemView.findViewById(R.id.paymentButton);
            Intrinsics.checkNotNullExpressionValue(payButton, "itemView.findViewById(R.id.paymentButton)");
            this.payButtonView = (TextView) payButton;
        }

        /**
         * Both the payment card and the outer card report the same bill to the same handler.
         * Listeners are replaced on each call, so only the latest bill is reported.
         */
        public final void bind(PendingBill groupBill, BillPresenter handler) {
            Intrinsics.checkNotNullParameter(groupBill, "groupBill");

            this.paymentCard.setOnClickListener((view) -> {
                Intrinsics.checkNotNullParameter(groupBill, "$groupBill");
                if (handler != null) {
                    handler.onGroupBillSelected(groupBill);
                }
            });
            this.cardLayout.setOnClickListener((view) -> {
                Intrinsics.checkNotNullParameter(groupBill, "$groupBill");
                if (handler != null) {
                    handler.onGroupBillSelected(groupBill);
                }
            });
        }

        /**
         * Returns the views cached in the constructor so the adapter can fill them.
         */
        public final TextView getAddressView() {
            return this.addressView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getServiceNoView() {
            return this.serviceNoView;
        }

        public final TextView getDueAmountView() {
            return this.dueAmountView;
        }

        public final TextView getDueDateView() {
            return this.dueDateView;
        }

        public final TextView getPayButtonView() {
            return this.payButtonView;
        }
    }
}
