package com.galmelia.tangedco.views.list.transaction;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DateFormatter;
import app.model.PaymentReceipt;
import com.galmelia.tangedco.R;
import com.galmelia.tangedco.views.list.ConsumerFetchTask;

import java.util.List;

/**
 * One item_receipt row per transaction: receipt number, reference, date, status, mode and amount.
 * A tap on a row goes to the presenter.
 */
public class ReceiptsAdapter extends RecyclerView.Adapter<ReceiptsAdapter.ReceiptHolder> {

    private final Context context;
    private final List<PaymentReceipt> receipts;
    private final ConsumerFetchTask presenter;

    public ReceiptsAdapter(Context context, List<PaymentReceipt> receipts, ConsumerFetchTask presenter) {
        this.context = context;
        this.receipts = receipts;
        this.presenter = presenter;
    }

    @Override
    public ReceiptHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceiptHolder(LayoutInflater.from(context).inflate(R.layout.item_receipt, parent, false));
    }

    @Override
    public void onBindViewHolder(ReceiptHolder holder, int position) {
        final PaymentReceipt receipt = receipts.get(position);
        // A transaction that did not go through has no receipt number.
        show(holder.receiptNo, receipt.getReceiptNo(), "Receipt no: ");
        show(holder.trackId, receipt.getTrackId(), "Ref no: ");
        show(holder.date, DateFormatter.formatDateTimeFull(receipt.getCollectionDate()), "Date: ");
        show(holder.status, receipt.getRemarks(), "");
        show(holder.mode, receipt.getBankName(), "Mode: ");
        holder.amount.setText(String.format(context.getString(R.string.amount_format), receipt.getAmount()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onReceiptClicked(receipt);
            }
        });
    }

    private static void show(TextView view, String value, String label) {
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        view.setText(label + value);
    }

    @Override
    public int getItemCount() {
        return receipts.size();
    }

    static class ReceiptHolder extends RecyclerView.ViewHolder {
        final TextView receiptNo;
        final TextView trackId;
        final TextView date;
        final TextView status;
        final TextView mode;
        final TextView amount;

        ReceiptHolder(View view) {
            super(view);
            receiptNo = view.findViewById(R.id.receipt_no);
            trackId = view.findViewById(R.id.track_id);
            date = view.findViewById(R.id.transaction_date);
            status = view.findViewById(R.id.transaction_status);
            mode = view.findViewById(R.id.payment_mode);
            amount = view.findViewById(R.id.amount_debited);
        }
    }
}
