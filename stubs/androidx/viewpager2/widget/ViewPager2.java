// Stand-in for androidx.viewpager2.widget.ViewPager2 (AndroidX ViewPager2): shows the current page
// of its RecyclerView.Adapter (a ViewHolder made and bound for it; no swiping) and tells the
// registered callbacks which page is selected.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a single page: each data change, even one at another position, recycles the shown holder
 * and creates and binds a new one, where the library's RecyclerView reuses holders; callbacks get
 * onPageSelected only, never scroll events.
 */
public final class ViewPager2 extends FrameLayout {
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showPage();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            showPage();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showPage();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            showPage();
        }
    };
    private RecyclerView.Adapter adapter;
    private RecyclerView.ViewHolder shownHolder;
    private int currentItem;
    private int selectedItem = -1;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        currentItem = 0;
        selectedItem = -1;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        showPage();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Jumps at once, where the library's setCurrentItem(int) scrolls smoothly.
     */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        currentItem = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        showPage();
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    @SuppressWarnings("unchecked")
    private void showPage() {
        if (shownHolder != null) {
            removeView(shownHolder.itemView);
            adapter.onViewRecycled(shownHolder);
            shownHolder = null;
        }
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        currentItem = Math.min(currentItem, adapter.getItemCount() - 1);
        shownHolder = adapter.onCreateViewHolder(this, adapter.getItemViewType(currentItem));
        adapter.onBindViewHolder(shownHolder, currentItem);
        addView(shownHolder.itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (selectedItem != currentItem) {
            selectedItem = currentItem;
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPageSelected(currentItem);
            }
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}
