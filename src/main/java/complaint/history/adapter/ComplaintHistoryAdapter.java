/*
 * Shows a complaint's status history as a list. Each ComplaintHistory becomes one row in the
 * platform's two-line list item: the status on the first line, the date and description on the
 * second. The list is used as it was passed in, so the row count follows its size and an empty
 * list shows no rows.
 */
package complaint.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.complaint.ComplaintHistory;

import complaint.history.presenter.ComplaintHistoryPresenter;

import java.util.List;

/**
 * One row per status change of a complaint: the status, then its date and description.
 */
public final class ComplaintHistoryAdapter extends RecyclerView.Adapter<ComplaintHistoryAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<ComplaintHistory> items;

    public ComplaintHistoryAdapter(Context context, List<ComplaintHistory> items, ComplaintHistoryPresenter presenter) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        return new ViewHolder(inflater.inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ComplaintHistory item = items.get(position);
        holder.status.setText(item.getStatus());
        holder.details.setText(item.getDate() + "\n" + item.getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView status;
        final TextView details;

        ViewHolder(View itemView) {
            super(itemView);
            // text1 and text2 are the two lines of simple_list_item_2; they are looked up once
            // here, so binding a row only sets text.
            status = itemView.findViewById(android.R.id.text1);
            details = itemView.findViewById(android.R.id.text2);
        }
    }
}
