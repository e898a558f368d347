// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView): a LinearLayout
// that asks its Adapter for every item, creates and binds a ViewHolder for each and lays the item
// views out as its LayoutManager says (a list, or rows of a grid); it builds them again on each
// change the adapter reports. No recycling and no scrolling of its own.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes new ViewHolders on every rebuild and calls onViewRecycled for all the old ones, where the
 * library reuses holders from its pool; decoration offsets are added to each item view's margins
 * rather than kept as separate insets.
 */
public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuild();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuild();
        }
    };
    private Adapter adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator;

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (this.layoutManager != null) {
            this.layoutManager.recyclerView = null;
        }
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Ignored here, unlike the library, which uses the flag to optimise layout on adapter changes.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Stored but never run here, so changes appear at once, whereas the library animates them with
     * this animator.
     */
    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    /** Lays out every item again, with new ViewHolders. */
    void rebuild() {
        for (ViewHolder holder : holders) {
            adapter(holder).onViewRecycled(holder);
            if (holder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
        }
        holders.clear();
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        LinearLayoutManager linear = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        int orientation = linear != null ? linear.getOrientation() : VERTICAL;
        setOrientation(orientation);
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        State state = new State();
        LinearLayout row = null;
        int usedSpans = 0;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int position = linear != null && linear.reverseLayout ? count - 1 - i : i;
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            holder.owner = adapter;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            View itemView = holder.itemView;
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect itemOffsets = new Rect();
                decoration.getItemOffsets(itemOffsets, itemView, this, state);
                offsets.left += itemOffsets.left;
                offsets.top += itemOffsets.top;
                offsets.right += itemOffsets.right;
                offsets.bottom += itemOffsets.bottom;
            }
            ViewGroup.LayoutParams given = itemView.getLayoutParams();
            if (spanCount == 1) {
                LayoutParams params = given != null ? generateLayoutParams(given) : generateDefaultLayoutParams();
                addMargins(params, offsets);
                addView(itemView, params);
            } else {
                // A span larger than spanCount just gets a row of its own here, where the
                // library's GridLayoutManager throws for it.
                int span = ((GridLayoutManager) layoutManager).spanSizeLookup.getSpanSize(position);
                if (row == null || usedSpans + span > spanCount) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(orientation == VERTICAL ? HORIZONTAL : VERTICAL);
                    row.setWeightSum(spanCount);
                    addView(row, new LayoutParams(orientation == VERTICAL ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                            orientation == VERTICAL ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
                    usedSpans = 0;
                }
                LayoutParams params = orientation == VERTICAL
                        ? new LayoutParams(0, given != null ? given.height : LayoutParams.WRAP_CONTENT, span)
                        : new LayoutParams(given != null ? given.width : LayoutParams.WRAP_CONTENT, 0, span);
                if (given instanceof MarginLayoutParams) {
                    params.setMargins(((MarginLayoutParams) given).leftMargin, ((MarginLayoutParams) given).topMargin,
                            ((MarginLayoutParams) given).rightMargin, ((MarginLayoutParams) given).bottomMargin);
                }
                addMargins(params, offsets);
                row.addView(itemView, params);
                usedSpans += span;
            }
        }
    }

    private static Adapter adapter(ViewHolder holder) {
        return holder.owner;
    }

    private static void addMargins(LayoutParams params, Rect offsets) {
        params.setMargins(params.leftMargin + offsets.left, params.topMargin + offsets.top,
                params.rightMargin + offsets.right, params.bottomMargin + offsets.bottom);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onViewRecycled(VH holder) {
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeRemoved(position, 1);
            }
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        Adapter owner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        void relayout() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class ItemAnimator {
    }

    public static class State {
    }
}
