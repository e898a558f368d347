package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.galmelia.tangedco.R;
/**
 * Adapter and ViewHolder for the quick actions list.
 */
public final class QuickActionAdapter
        extends RecyclerView.Adapter<QuickActionAdapter.QuickActionViewHolder> {

    private final Context context;
    private final List<HomeFragment.QuickAction> items;
    private final OnQuickActionListener listener;

    /**
     * Creates adapter with context, data list and click listener.
     */
    @SuppressWarnings("unchecked")
    public QuickActionAdapter(
            Context context,
            List<? extends HomeFragment.QuickAction> quickActionList,
            OnQuickActionListener listener
    ) {
        this.context = context;
        this.items = (List<HomeFragment.QuickAction>) quickActionList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public QuickActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quick_action, parent, false);
        // Inflate the quick-action item and wrap it in a ViewHolder.
            return new QuickActionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickActionViewHolder holder, int position) {
        HomeFragment.QuickAction model = items.get(position);
        // Bind model data and click action for each quick action card.
        holder.getTitleView().setText(model.getTitleRes());
        holder.getIconView().setImageResource(model.getIconRes());
        holder.bind(model, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Callback for quick-action item selection.
     */
    public interface OnQuickActionListener {
        void onItemClick(@NonNull HomeFragment.QuickAction item);
    }

    /**
     * ViewHolder for one quick-action item.
     */
    public static final class QuickActionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;

        /**
         * Creates holder by resolving title and icon views from item layout.
         */
        public QuickActionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_view);
            iconView = itemView.findViewById(R.id.image_view);
        }

        /**
         * Binds model click behavior.
         */
        public final void bind(@NonNull HomeFragment.QuickAction item, @Nullable OnQuickActionListener listener) {
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }

        public final ImageView getIconView() { return this.iconView; }

        public final TextView getTitleView() { return this.titleView; }
    }
}
