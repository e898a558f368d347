/*
 * Shows a separate empty-state view whenever the list's adapter reports zero items, and hides it
 * otherwise. On each setAdapter call one shared observer moves from the old adapter to the new
 * one. Adapter swaps, observer callbacks and setEmptyView all lead to the same visibility check,
 * and hiding the list hides the empty view too.
 */
package com.galmelia.tangedco.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewWithEmptyView extends RecyclerView {
    private View emptyView;

    /**
     * Only onChanged is overridden, so a full data-set change re-checks emptiness, while
     * item-range notifications do not reach it here.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyViewVisibility();
        }
    };

    public RecyclerViewWithEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateEmptyViewVisibility() {
        // With no empty view or no adapter yet, the empty view's visibility is left as it was.
        if (emptyView != null && getAdapter() != null) {
            boolean emptyViewVisible = getAdapter().getItemCount() <= 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter currentAdapter = getAdapter();

        if (currentAdapter != null) {
            // Detaching first stops a replaced adapter from toggling this view's empty state
            // later.
            currentAdapter.unregisterAdapterDataObserver(adapterDataObserver);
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

        // Hiding the list always hides the empty view; making it visible again re-checks the
        // adapter, so an empty list shows the empty view.
        if (emptyView != null && (visibility == GONE || visibility == View.INVISIBLE)) {
            emptyView.setVisibility(GONE);
        } else {
            updateEmptyViewVisibility();
        }
    }

}
