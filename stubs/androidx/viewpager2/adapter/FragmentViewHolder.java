// Stand-in for androidx.viewpager2.adapter.FragmentViewHolder (AndroidX ViewPager2): a page's
// container and the Fragment shown in it.
package androidx.viewpager2.adapter;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentViewHolder extends RecyclerView.ViewHolder {
    Fragment fragment;

    FragmentViewHolder(View itemView) {
        super(itemView);
    }
}
