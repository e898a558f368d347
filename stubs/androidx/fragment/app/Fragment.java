// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment). The framework fragment machinery
// does the work: each Fragment is carried by a FragmentHost (a framework fragment) that the
// framework FragmentManager adds, shows and saves, and that hands every lifecycle call on to it.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;

public class Fragment {
    FragmentHost host;
    Bundle arguments;
    private final Lifecycle lifecycle = new Lifecycle() {
    };

    public Fragment() {
    }

    /** The framework fragment that carries this one, made on first use. */
    FragmentHost host() {
        if (host == null) {
            host = new FragmentHost();
            host.attachOwner(this);
        }
        return host;
    }

    /** The Fragment a framework fragment carries, or null if it carries none. */
    static Fragment of(android.app.Fragment fragment) {
        return fragment instanceof FragmentHost ? ((FragmentHost) fragment).owner() : null;
    }

    public final FragmentActivity getActivity() {
        return host == null ? null : (FragmentActivity) host.getActivity();
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Context getContext() {
        return host == null ? null : host.getContext();
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public void setArguments(Bundle args) {
        // Never refuses new arguments; AndroidX throws IllegalStateException once the fragment is
        // added and its state saved.
        arguments = args;
        if (host != null) {
            host.storeArguments(args);
        }
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public View getView() {
        return host == null ? null : host.getView();
    }

    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return view;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final LayoutInflater getLayoutInflater() {
        return host().getLayoutInflater();
    }

    public final String getTag() {
        return host == null ? null : host.getTag();
    }

    public final boolean isAdded() {
        return host != null && host.isAdded();
    }

    public final boolean isVisible() {
        return host != null && host.isVisible();
    }

    public final Fragment getParentFragment() {
        return host == null ? null : of(host.getParentFragment());
    }

    public final FragmentManager getFragmentManager() {
        // Wraps anew on each call, so two calls give different objects that equals, not ==, finds
        // the same; AndroidX returns one instance.
        android.app.FragmentManager manager = host == null ? null : host.getFragmentManager();
        return manager == null ? null : new FragmentManager(manager);
    }

    public final FragmentManager getParentFragmentManager() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public final FragmentManager requireFragmentManager() {
        return getParentFragmentManager();
    }

    public final FragmentManager getChildFragmentManager() {
        return new FragmentManager(host().getChildFragmentManager());
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        host().setHasOptionsMenu(hasMenu);
    }

    public void startActivity(Intent intent) {
        host().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host().startActivityForResult(intent, requestCode);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        host().requestPermissions(permissions, requestCode);
    }

    // Lifecycle and other calls the host hands on; the framework fragment has done its part.

    public void onAttach(Context context) {
    }

    /**
     * These bodies record nothing, so an override that skips super is not caught; AndroidX throws
     * SuperNotCalledException for onCreate, onStart, onResume, onPause, onStop, onDestroyView,
     * onDestroy and onDetach.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
