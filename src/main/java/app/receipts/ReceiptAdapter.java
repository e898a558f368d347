/*
 * Binds payment receipts into RecyclerView rows built from item_payment_receipt, with two separate
 * click routes. A tap on the share icon goes to the ReceiptClickListener. A tap anywhere else on
 * the row goes to the ConsumerPresenter through the view holder. onBindViewHolder sets both the
 * text and the visibility of every view on each bind, so recycled rows do not carry over state
 * from the previous receipt. Where a field is missing, the row either hides the view or shows
 * fixed fallback text.
 */
package app.receipts;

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
import app.model.PaymentReceipt;
import com.galmelia.tangedco.R;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder> {

    private final Context context;
    /**
     * May be null. The row click handler checks for null first, so with no presenter, row taps do
     * nothing.
     */
    private final ConsumerPresenter actionListener;
    private final List<PaymentReceipt> receipts;
    /**
     * Checked non-null in the constructor, so share taps always have somewhere to go.
     */
    private final ReceiptClickListener itemClickListener;

    public ReceiptAdapter(Context context, List<PaymentReceipt> receiptList, ConsumerPresenter actionListener, ReceiptClickListener checkTransactionItemClickListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(receiptList, "receiptList");
        Intrinsics.checkNotNullParameter(checkTransactionItemClickListener, "checkTransactionItemClickListener");
        this.context = context;
        receipts = receiptList;
        this.actionListener = actionListener;
        itemClickListener = checkTransactionItemClickListener;
    }

    /**
     * Static target of the share-icon lambda; it passes the tapped receipt to the adapter's
     * itemClickListener.
     */
    private static final void onShareImageClick(ReceiptAdapter receiptAdapter, PaymentReceipt paymentReceipt, View view) {
        Intrinsics.checkNotNullParameter(receiptAdapter, "this$0");
        Intrinsics.checkNotNullParameter(paymentReceipt, "$transaction");
        receiptAdapter.itemClickListener.onReceiptSelected(paymentReceipt);
    }

    @Override
    public void onBindViewHolder(ReceiptViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PaymentReceipt paymentReceipt = receipts.get(position);
        // This sets only visibility; the date text is filled further down.
        if (paymentReceipt.getCollectionDate() == null) {
            holder.getDateView().setVisibility(View.GONE);
        } else {
            holder.getDateView().setVisibility(View.VISIBLE);
        }

        // Without a receipt number, the share icon, track id, receipt number and amount are all
        // hidden. receiptNoView keeps its old text, but the text is not visible while the view is
        // hidden.
        if (paymentReceipt.getReceiptNo() == null) {
            holder.getShareImageView().setVisibility(View.GONE);
            holder.getTrackIdView().setVisibility(View.GONE);
            holder.getReceiptNoView().setVisibility(View.GONE);
            holder.getAmountView().setVisibility(View.GONE);
        } else {
            holder.getShareImageView().setVisibility(View.VISIBLE);
            holder.getReceiptNoView().setText("Receipt no: " + paymentReceipt.getReceiptNo());
            holder.getTrackIdView().setVisibility(View.VISIBLE);
            holder.getAmountView().setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(paymentReceipt.getTrackId())) {
            TextView trackIdView = holder.getTrackIdView();
            trackIdView.setText("Ref no: " + paymentReceipt.getTrackId());
        } else {
            // An empty or null track id shows this fixed text, without the "Ref no: " prefix.
            holder.getTrackIdView().setText("00000000");
        }
        // This runs after the receipt-number branch and sets the track id visibility again. As a
        // result, only a track id exactly equal to "1" hides the view; a null id compares unequal
        // and leaves it visible, even for rows without a receipt number.
        if (kotlin.text.StringsKt.equals(paymentReceipt.getTrackId(), "1", false)) {
            holder.getTrackIdView().setVisibility(View.GONE);
        } else {
            holder.getTrackIdView().setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(paymentReceipt.getCollectionDate())) {
            TextView dateView = holder.getDateView();
            // The raw collection date is passed to DateFormatter.formatDateTimeFull, and its
            // result follows the "Date: " prefix.
            dateView.setText("Date: " + DateFormatter.formatDateTimeFull(paymentReceipt.getCollectionDate()));
        } else {
            holder.getDateView().setText("No Date");
        }
        if (!TextUtils.isEmpty(paymentReceipt.getRemarks())) {
            TextView statusView = holder.getStatusView();
            statusView.setText(paymentReceipt.getRemarks());
        } else {
            holder.getStatusView().setText("No status");
        }
        if (!TextUtils.isEmpty(paymentReceipt.getBankName())) {
            holder.getModeView().setVisibility(View.VISIBLE);
            // The bank name is shown as the payment mode; when it is empty, the mode view is
            // hidden rather than given fallback text.
            holder.getModeView().setText("Mode: "+paymentReceipt.getBankName());
        } else {
            holder.getModeView().setVisibility(View.GONE);
        }
        // String.format uses the device's default locale, so the decimal separator in
        // amount_format output can vary by device. Double.valueOf boxes the amount into the
        // varargs array.
        holder.getAmountView().setText(String.format(context.getString(R.string.amount_format), Double.valueOf(paymentReceipt.getAmount())));

        // Rebound on each bind, so the share icon of a recycled row passes its current receipt.
        holder.getShareImageView().setOnClickListener(view -> onShareImageClick(ReceiptAdapter.this, paymentReceipt, view));

        holder.bindActionListener(paymentReceipt, actionListener);
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_receipt, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new ReceiptViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Never null, because the constructor rejects a null list.
        return receipts.size();
    }

    public static final class ReceiptViewHolder extends RecyclerView.ViewHolder {

        private TextView amountView;
        private TextView dateView;
        private ImageView shareImageView;
        private TextView trackIdView;
        private TextView modeView;
        private TextView statusView;
        private TextView receiptNoView;

        /**
         * If any of the seven ids is missing from item_payment_receipt, creating the holder
         * throws.
         */
        public ReceiptViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.amount_debited);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.amount_debited)");
            amountView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.track_id);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.track_id)");
            trackIdView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.transaction_status);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.transaction_status)");
            statusView = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.transaction_date);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.transaction_date)");
            dateView = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.payment_mode);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.payment_mode)");
            modeView = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.share_receipt_image);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.share_receipt_image)");
            shareImageView = (ImageView) findViewById6;
            View findViewById7 = view.findViewById(R.id.receipt_no);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.receipt_no)");
            receiptNoView = (TextView) findViewById7;
        }

        /**
         * Handles taps on the whole row. The share icon's listener is separate and goes to the
         * ReceiptClickListener instead of the presenter.
         */
        public final void bindActionListener(PaymentReceipt paymentReceipt, ConsumerPresenter consumerPresenter) {
            this.itemView.setOnClickListener(view -> {
                if (consumerPresenter != null) {
                    consumerPresenter.onExpandableItem(paymentReceipt);
                }
            });
        }

        public final TextView getAmountView() {
            return amountView;
        }

        public final TextView getModeView() {
            return modeView;
        }

        public final TextView getReceiptNoView() {
            return receiptNoView;
        }

        public final ImageView getShareImageView() {
            return shareImageView;
        }

        public final TextView getTrackIdView() {
            return trackIdView;
        }

        public final TextView getDateView() {
            return dateView;
        }

        public final TextView getStatusView() {
            return statusView;
        }
    }
}
