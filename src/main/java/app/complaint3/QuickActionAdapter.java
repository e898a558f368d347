/*
 * Shows ComplaintFragment.ComplaintType values as item_complaint_quick_action cells with each
 * type's title string and icon. A tap reports the tapped type through OnQuickActionClickListener,
 * which ComplaintFragment implements. Holders look up their text and image views once.
 * onBindViewHolder fills them from the enum's resource getters and sets a new click handler for
 * the value at that position.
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

import com.galmelia.tangedco.R;

import java.util.List;

public final class QuickActionAdapter extends RecyclerView.Adapter<QuickActionAdapter.QuickActionViewHolder> {

    private final Context context;
    private final List<ComplaintFragment.ComplaintType> items;
    private final OnQuickActionClickListener listener;

    public QuickActionAdapter(
            Context context,
            List<? extends ComplaintFragment.ComplaintType> quickActionList,
            OnQuickActionClickListener listener
    ) {
        this.context = context;
        // Kept by reference; the list's order is the grid order, and getItemCount follows its
        // size.
        this.items = (List<ComplaintFragment.ComplaintType>) quickActionList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public QuickActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_complaint_quick_action, parent, false);
        return new QuickActionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickActionViewHolder holder, int position) {
        ComplaintFragment.ComplaintType item = items.get(position);

        holder.titleView.setText(item.getTitleRes());
        holder.iconView.setImageResource(item.getIconRes());

        // A new click listener is set on every bind, so a reused cell reports the type it now
        // shows.
        holder.bind(item, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the enum value itself, not the adapter position, so the listener's handling does
     * not depend on the order of the list.
     */
    public interface OnQuickActionClickListener {
        void onQuickActionClick(ComplaintFragment.ComplaintType type);
    }

    public static final class QuickActionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;

        public QuickActionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.text_view);
            iconView = itemView.findViewById(R.id.image_view);
        }

        public final void bind(ComplaintFragment.ComplaintType item,
                               OnQuickActionClickListener listener) {
            itemView.setOnClickListener(view -> {
                // With a null listener, taps on the cell have no effect.
                if (listener != null) {
                    listener.onQuickActionClick(item);
                }
            });
        }

        public final ImageView getIconView() {
            return iconView;
        }

        public final TextView getTitleView() {
            return titleView;
        }
    }
}
