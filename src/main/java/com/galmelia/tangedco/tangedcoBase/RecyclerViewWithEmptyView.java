/*
 * A RecyclerView that shows a separate empty view only while its adapter has no items. Setting an
 * adapter moves one data observer from the old adapter to the new one. Each change notice, adapter
 * swap, empty-view assignment or visibility change then recomputes whether the empty view is
 * shown.
 */
package com.galmelia.tangedco.tangedcoBase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewWithEmptyView extends RecyclerView {

    private View emptyView;
    /**
     * Only full changes, inserts and removals recompute visibility, since item updates and moves
     * leave the item count as it was.
     */
    private final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyViewVisibility();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyViewVisibility();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyViewVisibility();
        }
    };

    public RecyclerViewWithEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateEmptyViewVisibility() {
        // Does nothing until both an empty view and an adapter are set, so after the adapter is
        // set to null the empty view keeps its last visibility.
        if (emptyView != null && getAdapter() != null) {
            emptyView.setVisibility(getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is removed from the outgoing adapter first, so later changes to that
        // adapter no longer toggle this list's empty view.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        updateEmptyViewVisibility();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyViewVisibility();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (emptyView != null) {
            // Hiding the list always hides the empty view too; showing it again recomputes from
            // the item count, so an empty list brings the empty view back.
            if ((visibility == View.GONE) || (visibility == View.INVISIBLE)) {
                emptyView.setVisibility(View.GONE);
            } else {
                updateEmptyViewVisibility();
            }
        } else {
            updateEmptyViewVisibility();
        }
    }
}
