/*
 * Feeds a list of SubCategory objects to a spinner, drawing each row as a single TextView that
 * holds the sub-category's name. The closed spinner and its open drop-down share one binding
 * helper and differ only in the platform layout they inflate. The list passed in is stored and
 * returned by getItems as the same reference, so the caller and the adapter share it.
 */
package app.complaint5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.complaint.model.SubCategory;

import java.util.List;

/**
 * The sub-categories of a complaint category for a spinner, one name per row; position i is
 * items.get(i).
 */
public final class SubcategoryAdapter extends BaseAdapter {
    private final List<SubCategory> items;
    private final LayoutInflater inflater;

    public SubcategoryAdapter(List<SubCategory> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public List<SubCategory> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SubCategory getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A sub-category without an id falls back to its row position, so a null id at position 3
        // gives 3, while an id of 17 gives 17.
        Integer id = items.get(position).getId();
        return id == null ? position : id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private View row(int layout, int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only a new row uses the given layout. The cast
        // assumes the root of either layout is a TextView.
        TextView view = (TextView) (convertView != null ? convertView : inflater.inflate(layout, parent, false));
        view.setText(items.get(position).getName());
        return view;
    }
}
