/*
 * Lists HomeFragment.QuickAction items as item_payment_transaction rows. Each item's title string
 * goes into the row's user_name text, and a tap on the row is forwarded to
 * OnTransactionClickListener with that item. Holders find their child views once in the
 * constructor, and onBindViewHolder refills the text and replaces the click handler for the item
 * now at that position.
 */
package app.complaint3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import com.galmelia.tangedco.R;

import java.util.List;

public final class PaymentTransactionAdapter extends RecyclerView.Adapter<PaymentTransactionAdapter.TransactionViewHolder> {

    private final Context context;
    private final List<HomeFragment.QuickAction> items;
    private final OnTransactionClickListener listener;

    public PaymentTransactionAdapter(Context context,
                              List<? extends HomeFragment.QuickAction> quickActionList,
                              OnTransactionClickListener listener) {
        this.context = context;
        // Stored by reference rather than copied; the adapter reads items by position and takes
        // the count from the list's size.
        this.items = (List<HomeFragment.QuickAction>) quickActionList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_transaction, parent, false);
        return new TransactionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
        HomeFragment.QuickAction item = items.get(position);

        holder.userNameView.setText(item.getTitleRes());
        // The click handler is replaced on every bind, so after recycling a tap reports the newly
        // bound item, not the earlier one.
        holder.bind(item, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnTransactionClickListener {
        void onTransactionClick(HomeFragment.QuickAction type);
    }

    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        private TextView userNameView;
        private ImageView iconView;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            userNameView = itemView.findViewById(R.id.user_name);
            iconView = itemView.findViewById(R.id.image_view);
        }

        public final void bind(HomeFragment.QuickAction item, OnTransactionClickListener listener) {
            itemView.setOnClickListener(view -> {
                // Without a listener the tap is ignored.
                if (listener != null) {
                    listener.onTransactionClick(item);
                }
            });
        }

        public final TextView getUserNameView() {
            return userNameView;
        }
    }
}
