/*
 * Binds a list of HomeFragment.QuickAction items into a RecyclerView, one
 * item_payment_quick_action row per entry showing its title string and icon. onCreateViewHolder
 * inflates a row, and the holder looks up its text and image views once. onBindViewHolder fills
 * those views for the item at a position and attaches a click handler that forwards that same item
 * to OnPaymentActionListener.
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

public final class PaymentQuickActionAdapter extends RecyclerView.Adapter<PaymentQuickActionAdapter.PaymentActionViewHolder> {

    private final Context context;
    private final List<HomeFragment.QuickAction> items;
    private final OnPaymentActionListener listener;

    public PaymentQuickActionAdapter(Context context,
                              List<? extends HomeFragment.QuickAction> quickActionList,
                              OnPaymentActionListener listener) {
        this.context = context;
        // The list is kept by reference, not copied, and the adapter only reads from it.
        // getItemCount reports its current size.
        this.items = (List<HomeFragment.QuickAction>) quickActionList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PaymentActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_quick_action, parent, false);
        return new PaymentActionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentActionViewHolder holder, int position) {
        HomeFragment.QuickAction item = items.get(position);

        holder.titleView.setText(item.getTitleRes());
        holder.iconView.setImageResource(item.getIconRes());
        // Binding sets a fresh click listener on every call, so a recycled row always reports the
        // item it was last bound to.
        holder.bind(item, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnPaymentActionListener {
        void onPaymentAction(HomeFragment.QuickAction type);
    }

    public static final class PaymentActionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;

        public PaymentActionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_view);
            iconView = itemView.findViewById(R.id.image_view);
        }

        public final void bind(HomeFragment.QuickAction item,
                               OnPaymentActionListener listener) {
            itemView.setOnClickListener(view -> {
                // A null listener makes clicks on the row do nothing.
                if (listener != null) {
                    listener.onPaymentAction(item);
                }
            });
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final ImageView getIconView() {
            return iconView;
        }
    }
}
