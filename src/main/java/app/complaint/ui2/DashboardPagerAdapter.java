/*
 * ViewPager2 adapter that creates one DashboardFragment for each ComplaintData in items and gives
 * every page the same listener. setItems swaps the list reference and does not itself notify the
 * pager.
 */
package app.complaint.ui2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.complaint.model.ComplaintData;
import app.complaint.ui.ComplaintRepository;

import java.util.ArrayList;
import java.util.List;

public final class DashboardPagerAdapter extends FragmentStateAdapter {
    /**
     * Starts empty, so the pager shows no pages until setItems is called.
     */
    private List<ComplaintData> items;
    private final ComplaintRepository listener;

    public DashboardPagerAdapter(Fragment fragment, ComplaintRepository listener) {
        super(fragment);
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public final void setItems(List<ComplaintData> dataList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataList, "dataList");
        // Keeps the caller's list itself, not a copy, so later changes to that list show through.
        this.items = dataList;
    }

    @Override
    public Fragment createFragment(int i) {
        DashboardFragment.Factory factory = DashboardFragment.factory;
        // The pager passes only indexes below getItemCount, so i stays inside the list.
        ComplaintData complaintData = this.items.get(i);
        return factory.newInstance(complaintData, this.listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
