// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (AndroidX ViewPager2): each page
// is a container into which the page's Fragment is added once the container is on screen; the
// Fragment is removed when the page is left.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager manager;

    public FragmentStateAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        manager = fragmentManager;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        return new FragmentViewHolder(container);
    }

    @Override
    public final void onBindViewHolder(final FragmentViewHolder holder, int position) {
        holder.fragment = createFragment(position);
        // Added after the container is attached, and posted, so that the fragment manager is not
        // in the middle of a transaction and can find the container.
        holder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                view.post(() -> {
                    if (holder.fragment != null && !holder.fragment.isAdded()) {
                        manager.beginTransaction().add(view.getId(), holder.fragment).commitNowAllowingStateLoss();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        Fragment fragment = holder.fragment;
        holder.fragment = null;
        if (fragment != null && fragment.isAdded()) {
            manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }
}
