// Stand-in for androidx.viewpager.widget.ViewPager (AndroidX ViewPager): shows the current page
// of its PagerAdapter (no swiping); the first page is made once the pager is attached to a window,
// as fragment pages need their container in place.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Instantiates only the current page, with no neighbours kept off screen as the library's default
 * offscreen limit of one keeps, and listeners only ever get onPageSelected, never the scroll
 * callbacks.
 */
public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;
    private Object shownObject;
    private int shownPosition;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.startUpdate(this);
            clearShownPage();
            adapter.finishUpdate(this);
            adapter.viewPager = null;
        }
        adapter = newAdapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.viewPager = this;
            if (isAttachedToWindow()) {
                populate();
            }
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored, so the page switches at once.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        if (isAttachedToWindow()) {
            populate();
        }
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    /** Posted, so that a fragment manager adding this pager's view is done before pages are added. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> {
            if (adapter != null && shownObject == null && isAttachedToWindow()) {
                populate();
            }
        });
    }

    /**
     * Unlike the library, getItemPosition is never asked here, so the current page is always
     * destroyed and instantiated again.
     */
    void dataSetChanged() {
        int count = adapter.getCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        if (isAttachedToWindow()) {
            populate();
        }
    }

    private void populate() {
        adapter.startUpdate(this);
        clearShownPage();
        if (adapter.getCount() > 0) {
            shownObject = adapter.instantiateItem(this, currentItem);
            shownPosition = currentItem;
            adapter.setPrimaryItem(this, currentItem, shownObject);
        }
        adapter.finishUpdate(this);
    }

    private void clearShownPage() {
        if (shownObject != null) {
            adapter.destroyItem(this, shownPosition, shownObject);
            shownObject = null;
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
