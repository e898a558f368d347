/*
 * Hosts two tabs, "Services" and "General", over a ViewPager. onCreateView inflates the layout,
 * adds both tabs, reads the starting position from the arguments and builds a TabsPagerAdapter on
 * the child fragment manager. TabLayoutOnPageChangeListener moves the tab indicator when a page is
 * swiped, and TabSelectionListener moves the pager when a tab is tapped, which keeps the two in
 * step. The adapter takes its page count from the tab count, so every tab needs a matching case in
 * getItem.
 */
package app.complaint.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galmelia.tangedco.R;

import app.complaint2.ComplaintFragment;
import app.fragment.base.BaseFragment;
import kotlin.NoWhenBranchMatchedException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ComplaintTabsFragment extends BaseFragment {

    public static final Factory factory = new Factory(null);

    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Page to open first; stays 0 when no arguments were given.
     */
    private int tabPosition;
    private static final String tabPositionKey = "_tabposition";

    public static final class Factory {
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        public final ComplaintTabsFragment newInstance(int position) {
            ComplaintTabsFragment complaintTabsFragment = new ComplaintTabsFragment();
            Bundle bundle = new Bundle();
            // Stored as a boxed Integer through putSerializable; onCreateView reads it back with
            // getInt.
            bundle.putSerializable(ComplaintTabsFragment.getTabPositionKey(), Integer.valueOf(position));
            complaintTabsFragment.setArguments(bundle);
            return complaintTabsFragment;
        }
    }

    public static final String getTabPositionKey() {
        return tabPositionKey;
    }

    @Override
    public String getScreenTitle() {
        String string = getString(R.string.new_complaint);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.new_complaint)");
        return string;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tabLayout.addTab(tabLayout.newTab().setText("Services"));
        tabLayout.addTab(tabLayout.newTab().setText("General"));
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.tabPosition = arguments.getInt(tabPositionKey);
        }
        // The child fragment manager nests the page fragments inside this fragment, so they go
        // away with it.
        FragmentManager requireFragmentManager = getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireFragmentManager, "this.requireFragmentManager()");
        // Here the page count is 2, taken from the two tabs added above.
        viewPager.setAdapter(new TabsPagerAdapter(requireFragmentManager, tabLayout.getTabCount()));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabSelectionListener(viewPager));
        // Called after both listeners are attached, so the page change also moves the tab
        // indicator to the starting position.
        viewPager.setCurrentItem(this.tabPosition);
        return view;
    }

    /**
     * The page count is fixed when the adapter is built and must match the positions handled in getItem.
     */
    public final class TabsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Fixed at construction; getCount reports it to the pager.
         */
        private int pageCount;

        public TabsPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 builds the ComplaintFragment from app.complaint2 and position 1 the one
            // from app.complaint3; each call creates a new instance.
            if (position == 0) {
                return new ComplaintFragment();
            }
            if (position == 1) {
                return new app.complaint3.ComplaintFragment();
            }
            // Only two tabs exist; any other position fails
            kotlin.jvm.internal.Intrinsics.checkNotNull(null);
            throw new NoWhenBranchMatchedException();
        }

        @Override
        public int getCount() {
            return this.pageCount;
        }
    }
}
