// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (AndroidX ViewPager2): each page
// is a container into which the page's Fragment is added once the container is on screen; the
// Fragment is removed when the page is left or the container leaves the screen (the parent's view torn
// down), so it is never put back into a container that no longer exists.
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
                view.post(() -> {
                    if (holder.fragment != null && !holder.fragment.isAdded() && view.isAttachedToWindow()) {
                        manager.beginTransaction().add(view.getId(), holder.fragment).commitNowAllowingStateLoss();
                    }
                });
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                remove(holder.fragment);
            }
        });
    }

    @Override
    public final void onViewRecycled(FragmentViewHolder holder) {
        remove(holder.fragment);
        holder.fragment = null;
    }

    private void remove(Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }
}
