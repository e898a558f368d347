package app.complaint.ui2;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps the pager in step with tab taps.
 */
public final class TabSelectionListener implements TabLayout.d_2 {
    final ViewPager pager;

    TabSelectionListener(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        x9.h_2.e(tab, "tab");
        // Moves the pager to the page given by the selected tab.
        this.pager.setCurrentItem(tab.g());
    }

    /**
     * The other tab callbacks take no action.
     */
    @Override
    public void a(TabLayout.g_2 tab) {
        x9.h_2.e(tab, "tab");
    }

    @Override
    public void b(TabLayout.g_2 tab) {
        x9.h_2.e(tab, "tab");
    }
}
