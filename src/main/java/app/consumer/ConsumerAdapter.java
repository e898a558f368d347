/*
 * Shows a list of consumers in a RecyclerView and narrows it by a search string. The adapter keeps
 * two lists. It displays the caller's list and rewrites it in place when filtering. It also keeps
 * a copy taken at construction, which filter always rebuilds from. onCreateViewHolder inflates a
 * row, onBindViewHolder fills in a round first-letter badge, the name and the service number, and
 * bind attaches click listeners that forward row and delete taps to the ConsumerPresenter.
 */
package app.consumer;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Consumer;

import java.util.ArrayList;
import java.util.List;

import com.galmelia.tangedco.R;
public final class ConsumerAdapter extends RecyclerView.Adapter<ConsumerAdapter.ConsumerViewHolder> {
    private final Context context;
    /**
     * Customer code whose row hides its delete icon; it is compared with TextUtils.equals, so a
     * null value matches only a consumer whose code is also null.
     */
    private final String currentServiceNo;
    /**
     * This is the caller's list itself, not a copy, so the caller sees filter clear and refill it.
     */
    private final List<Consumer> consumers;
    /**
     * May be null, in which case row and delete taps do nothing.
     */
    private final ConsumerPresenter listener;

    /** Full list for filter; filtered list is shown */
    private final List<Consumer> allConsumers;

    public ConsumerAdapter(
            Context context,
            String currentServiceNo,
            List<Consumer> consumers,
            ConsumerPresenter listener
    ) {
        this.context = context;
        this.currentServiceNo = currentServiceNo;
        this.consumers = consumers;
        this.listener = listener;
        // Snapshot taken once here; consumers added to the caller's list afterwards are not in it,
        // so the next filter call drops them from view.
        allConsumers = new ArrayList<>();
        allConsumers.addAll(consumers);
    }

    public static final class ConsumerViewHolder extends RecyclerView.ViewHolder {
        private ImageView firstLetterView;
        private TextView nameView;
        private TextView serviceNoView;
        private ImageView deleteView;

        public ConsumerViewHolder(View itemView) {
            super(itemView);
            View firstLetter = itemView.findViewById(R.id.consumer_first_letter);
            firstLetterView = (ImageView) firstLetter;
            View name = itemView.findViewById(R.id.consumer_name);
            nameView = (TextView) name;
            View serviceNo = itemView.findViewById(R.id.consumer_service_no);
            serviceNoView = (TextView) serviceNo;
            View delete = itemView.findViewById(R.id.delete_consumer);
            deleteView = (ImageView) delete;
        }

        /**
         * position is handed unchanged to updateItem on a row tap. Both listeners are replaced on
         * every bind, so a recycled row always reports the consumer it was last bound to.
         */
        public final void bind(final int position, final Consumer consumer, final ConsumerPresenter listener) {
            deleteView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    ConsumerAdapter.ConsumerViewHolder.onDeleteClicked(listener, consumer, view);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    ConsumerAdapter.ConsumerViewHolder.onItemClicked(listener, position, consumer, view);
                }
            });
        }

        private static final void onItemClicked(ConsumerPresenter listener, int position, Consumer consumer, View it) {
            if (listener != null) {
                listener.updateItem(position, consumer);
            }
        }

        private static final void onDeleteClicked(ConsumerPresenter listener, Consumer consumer, View it) {
            if (listener != null) {
                // A delete tap passes only the customer code to showMessage, not the Consumer
                // itself.
                listener.showMessage(consumer.getCusCode());
            }
        }

        public final ImageView getFirstLetterView() {
            return firstLetterView;
        }

        public final TextView getNameView() {
            return nameView;
        }

        public final TextView getServiceNoView() {
            return serviceNoView;
        }

        public final ImageView getDeleteView() {
            return deleteView;
        }
    }

    /** Filter list by name or customer code; updates [consumers] with matching items and notifies adapter. */
    public final void filter(String charText) {
        // Cleared first so each call starts from an empty view list and never stacks matches from
        // an earlier query.
        consumers.clear();
        if (TextUtils.isEmpty(charText)) {
            consumers.addAll(allConsumers);
        } else {
            for (Consumer c : allConsumers) {
                String name = c.getName();

                // Only the stored name and code are trimmed, while both sides are lowercased. So
                // query "ab" matches name "  Abc", but " ab" with a leading space does not. A null
                // name or code throws here.
                if (name.toLowerCase().trim().contains(charText.toLowerCase())
                        || c.getCusCode().toLowerCase().trim().contains(charText.toLowerCase())) {
                    consumers.add(c);
                }
            }
        }
        // The whole list is redrawn, because no per-item change positions are tracked.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ConsumerViewHolder holder, int position) {
        Consumer consumer = consumers.get(position);
        // An empty name throws StringIndexOutOfBoundsException here.
        final String firstAlphabet = String.valueOf(consumer.getName().charAt(0));
        // The badge color is keyed on the full name, not on the first letter alone.
        int color = com.amulyakhare.textdrawable.util.ColorGenerator.DEFAULT.getColor(consumer.getName());
        com.amulyakhare.textdrawable.TextDrawable textDrawable = com.amulyakhare.textdrawable.TextDrawable.builder().buildRound(firstAlphabet, color);
        holder.getFirstLetterView().setImageDrawable(textDrawable);
        holder.getNameView().setText(consumer.getName());
        holder.getServiceNoView().setText(consumer.getCusCode());
        // GONE rather than INVISIBLE, so the hidden icon takes no space in the row.
        holder.getDeleteView().setVisibility(
                TextUtils.equals(currentServiceNo, consumer.getCusCode()) ? View.GONE : View.VISIBLE
        );
        holder.bind(color, consumer, listener);
    }

    @Override
    public ConsumerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.consumer_list_item, parent, false);
        return new ConsumerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return consumers.size();
    }
}
