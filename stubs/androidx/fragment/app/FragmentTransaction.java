// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX Fragment): wraps a framework
// FragmentTransaction and passes it the FragmentHosts of the Fragments given.
package androidx.fragment.app;

/**
 * Forwards each call to a wrapped platform android.app.FragmentTransaction and hands it the
 * platform fragment from host(), whereas AndroidX runs its transactions in its own
 * FragmentManager, not the platform one.
 */
public class FragmentTransaction {
    final android.app.FragmentTransaction framework;

    FragmentTransaction(android.app.FragmentTransaction framework) {
        this.framework = framework;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        framework.add(fragment.host(), tag);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        framework.add(containerViewId, fragment.host());
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        framework.add(containerViewId, fragment.host(), tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        framework.replace(containerViewId, fragment.host());
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        framework.replace(containerViewId, fragment.host(), tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        framework.remove(fragment.host());
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        framework.attach(fragment.host());
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        framework.detach(fragment.host());
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        framework.addToBackStack(name);
        return this;
    }

    public int commit() {
        return framework.commit();
    }

    public int commitAllowingStateLoss() {
        return framework.commitAllowingStateLoss();
    }

    public void commitNow() {
        framework.commitNow();
    }

    public void commitNowAllowingStateLoss() {
        framework.commitNowAllowingStateLoss();
    }
}
