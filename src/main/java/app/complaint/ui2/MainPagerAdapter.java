/*
 * ViewPager2 adapter with three fixed pages: 0 shows pending, 1 shows in-progress and 2 shows
 * completed complaints.
 */
package app.complaint.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.complaint.ui.CompletedFragment;
import app.complaint.ui.InProgressComplaintFragment;
import app.complaint.ui.PendingComplaintFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 or 1 gives CompletedFragment; a new fragment is created on
        // each call.
        return position != 0 ? position != 1 ? new CompletedFragment() : new InProgressComplaintFragment() : new PendingComplaintFragment();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
