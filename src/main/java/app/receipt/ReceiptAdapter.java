/*
 * Shows a list of kiosk receipts in a RecyclerView, one inflated row per receipt.
 * onCreateViewHolder inflates the row, and ReceiptViewHolder looks up its child views once.
 * onBindViewHolder then fills those views from the receipt at that position, showing each subsidy
 * line only when its value is present. Two kinds of tap leave the adapter: the share icon goes to
 * the ReceiptClickListener, and a tap on the whole row goes through bind to
 * ConsumerPresenter.updateAddress.
 */
package app.receipt;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.consumer.ConsumerPresenter;

import app.core.DateFormatter;

import java.util.Arrays;
import java.util.List;

import app.model.KioskReceipt;

import com.galmelia.tangedco.R;
public final class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder> {

    private final Context context;

    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read the caller's list
     * directly, so changes to it must be followed by a matching notify call.
     */
    private final List<KioskReceipt> receipts;

    /**
     * Handed to each holder's bind for whole-row taps; it may be null, and row taps then do
     * nothing.
     */
    private final ConsumerPresenter actionListener;

    /**
     * Called for share-icon taps without a null check, so it must be non-null before any icon is
     * tapped.
     */
    private final ReceiptClickListener clickListener;

    public ReceiptAdapter(Context context, List<KioskReceipt> receiptList, ConsumerPresenter actionListener, ReceiptClickListener clickListener) {
        super();
        this.context = context;
        this.receipts = receiptList;
        this.actionListener = actionListener;
        this.clickListener = clickListener;
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row layout params of the parent's type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receipt, parent, false);
        return new ReceiptViewHolder(view);
    }

    /**
     * The tapped View is not used; only the receipt captured when the row was bound is reported.
     */
    private static void onItemClick(ReceiptAdapter adapter, KioskReceipt transaction, View view) {
        adapter.clickListener.onReceiptClick(transaction);
    }

    @Override
    public void onBindViewHolder(ReceiptViewHolder holder, int position) {
        KioskReceipt receipt = this.receipts.get(position);

        holder.getReceiptNoView().setText("PowerCo Receipt No - " + receipt.getReceiptNo());
        holder.getTransactionNoView().setText("Bank Transaction No - " + receipt.getTranNo());
        holder.getBillMonthView().setText(DateFormatter.formatDateTimeFull(receipt.getReceiptDate()));

        TextView amountDebitedView = holder.getAmountDebitedView();
        String format = this.context.getString(R.string.amount_format);
        // The one-element array from Arrays.copyOf is the varargs list, so this is the same as
        // passing the bill amount directly to String.format.
        String amountText = String.format(format, Arrays.copyOf(new Object[]{receipt.getBillAmount()}, 1));
        amountDebitedView.setText(amountText);

        // Each subsidy branch sets visibility both ways because holders are recycled: without the
        // GONE branch, a row that once showed a subsidy would keep the previous receipt's text. A
        // value such as "12.5" is parsed to 12.5, so the format gets a Double; non-numeric text
        // makes parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(receipt.getOldSubsidy())) {
            TextView oldSubsidyView = holder.getOldSubsidyView();
            format = this.context.getString(R.string.old_subsidy);
            String oldSubsidyText = String.format(format, Arrays.copyOf(new Object[]{Double.parseDouble(receipt.getOldSubsidy())}, 1));
            oldSubsidyView.setText(oldSubsidyText);
            oldSubsidyView.setVisibility(View.VISIBLE);
        } else {
            holder.getOldSubsidyView().setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(receipt.getNewSubsidy())) {
            TextView newSubsidyView = holder.getNewSubsidyView();
            format = this.context.getString(R.string.new_subsidy);
            String newSubsidyText = String.format(format, Arrays.copyOf(new Object[]{Double.parseDouble(receipt.getNewSubsidy())}, 1));
            newSubsidyView.setText(newSubsidyText);
            newSubsidyView.setVisibility(View.VISIBLE);
        } else {
            holder.getNewSubsidyView().setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(receipt.getTotalSubsidy())) {
            TextView totalSubsidyView = holder.getTotalSubsidyView();
            format = this.context.getString(R.string.total_subsidy);
            String totalSubsidyText = String.format(format, Arrays.copyOf(new Object[]{Double.parseDouble(receipt.getTotalSubsidy())}, 1));
            totalSubsidyView.setText(totalSubsidyText);
            totalSubsidyView.setVisibility(View.VISIBLE);
        } else {
            holder.getTotalSubsidyView().setVisibility(View.GONE);
        }

        // The lambda captures this position's receipt, and rebinding the holder replaces the
        // listener, so a tap reports the receipt currently shown.
        holder.getShareImageView().setOnClickListener((v) -> onItemClick(this, receipt, v));

        // The whole-row listener set by bind is separate from the share icon's listener, so the
        // two taps go to different targets.
        holder.bind(receipt, this.actionListener);
    }

    @Override
    public int getItemCount() {
        return this.receipts.size();
    }

    public static final class ReceiptViewHolder extends RecyclerView.ViewHolder {

        private TextView receiptNoView;

        private TextView transactionNoView;

        private TextView billMonthView;

        private TextView amountDebitedView;

        private TextView oldSubsidyView;

        private TextView newSubsidyView;

        private TextView totalSubsidyView;

        private ImageView shareImageView;

        /**
         * Skips the call when no presenter was supplied, so a null actionListener leaves row taps
         * inert.
         */
        private static void onItemButtonClicked(ConsumerPresenter actionListener, KioskReceipt transaction, View v) {
            if (actionListener != null) {
                actionListener.updateAddress(transaction);
            }

        }

        public final void bind(KioskReceipt transaction, ConsumerPresenter actionListener) {
            itemView.setOnClickListener((v) -> onItemButtonClicked(actionListener, transaction, v));
        }

        public final TextView getAmountDebitedView() {
            return this.amountDebitedView;
        }

        public final TextView getBillMonthView() {
            return this.billMonthView;
        }

        public final TextView getNewSubsidyView() {
            return this.newSubsidyView;
        }

        public final TextView getOldSubsidyView() {
            return this.oldSubsidyView;
        }

        public final TextView getReceiptNoView() {
            return this.receiptNoView;
        }

        public final ImageView getShareImageView() {
            return this.shareImageView;
        }

        public final TextView getTotalSubsidyView() {
            return this.totalSubsidyView;
        }

        public final TextView getTransactionNoView() {
            return this.transactionNoView;
        }

        /**
         * findViewById returns null for an id missing from the inflated layout, and the setText or
         * setVisibility calls in onBindViewHolder would then throw.
         */
        public ReceiptViewHolder(View itemView) {
            super(itemView);
            this.receiptNoView = (TextView) itemView.findViewById(R.id.receipt_no);
            this.transactionNoView = (TextView) itemView.findViewById(R.id.transaction_no);
            this.billMonthView = (TextView) itemView.findViewById(R.id.bill_month);
            this.amountDebitedView = (TextView) itemView.findViewById(R.id.amount_debited);
            this.oldSubsidyView = (TextView) itemView.findViewById(R.id.old_subsidy);
            this.newSubsidyView = (TextView) itemView.findViewById(R.id.new_subsidy);
            this.totalSubsidyView = (TextView) itemView.findViewById(R.id.total_subsidy);
            this.shareImageView = (ImageView) itemView.findViewById(R.id.share_receipt_image);
        }
    }
}
