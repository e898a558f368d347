// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment): wraps the framework
// FragmentManager, which holds the FragmentHosts that carry the Fragments.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final android.app.FragmentManager framework;

    FragmentManager(android.app.FragmentManager framework) {
        this.framework = framework;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(framework.beginTransaction());
    }

    public Fragment findFragmentById(int id) {
        return Fragment.of(framework.findFragmentById(id));
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.of(framework.findFragmentByTag(tag));
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (android.app.Fragment fragment : framework.getFragments()) {
            Fragment carried = Fragment.of(fragment);
            if (carried != null) {
                fragments.add(carried);
            }
        }
        return fragments;
    }

    public boolean executePendingTransactions() {
        return framework.executePendingTransactions();
    }

    public void popBackStack() {
        framework.popBackStack();
    }

    public boolean popBackStackImmediate() {
        return framework.popBackStackImmediate();
    }

    public int getBackStackEntryCount() {
        return framework.getBackStackEntryCount();
    }

    public boolean isDestroyed() {
        return framework.isDestroyed();
    }

    /**
     * Wrappers are made anew on each call, so equality compares the wrapped manager; AndroidX
     * managers are single objects compared by identity.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof FragmentManager && ((FragmentManager) other).framework == framework;
    }

    @Override
    public int hashCode() {
        return framework.hashCode();
    }
}
