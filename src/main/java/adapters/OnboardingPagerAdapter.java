/*
 * Supplies a ViewPager with one page per layout id in the array. instantiateItem inflates a page
 * and attaches it to the pager, and destroyItem detaches it. isViewFromObject can compare by
 * identity because the key returned for each page is the view itself.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * One onboarding page per layout, inflated as the pager asks for it.
 */
public final class OnboardingPagerAdapter extends PagerAdapter {
    private final Context context;
    private final int[] layouts;

    public OnboardingPagerAdapter(Context context, int[] layouts) {
        this.context = context;
        this.layouts = layouts;
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false so that the page can be added explicitly on the next line. The
        // position indexes layouts, from 0 to getCount() - 1.
        View page = LayoutInflater.from(context).inflate(layouts[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
