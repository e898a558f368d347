// Part of the stand-in for AndroidX Fragment: the framework fragment that carries a
// androidx.fragment.app.Fragment. The framework FragmentManager drives it; it hands each lifecycle
// call on to the Fragment, and shows a dialog only when it carries a DialogFragment.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class FragmentHost extends android.app.DialogFragment {
    private static final String KEY_CLASS = "androidx:fragment";
    private static final String KEY_ARGUMENTS = "androidx:arguments";
    private Fragment owner;

    public FragmentHost() {
    }

    void attachOwner(Fragment fragment) {
        owner = fragment;
        Bundle state = new Bundle();
        state.putString(KEY_CLASS, fragment.getClass().getName());
        state.putBundle(KEY_ARGUMENTS, fragment.arguments);
        setArguments(state);
    }

    void storeArguments(Bundle args) {
        getArguments().putBundle(KEY_ARGUMENTS, args);
    }

    /** The carried Fragment; after the framework re-created this host from saved state, a new one. */
    Fragment owner() {
        if (owner == null) {
            Bundle state = getArguments();
            try {
                owner = (Fragment) Class.forName(state.getString(KEY_CLASS), true, getClass().getClassLoader())
                        .getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // AndroidX reports a failed re-creation as Fragment.InstantiationException; here
                // it is IllegalStateException.
                throw new IllegalStateException("Unable to re-create fragment " + state.getString(KEY_CLASS), e);
            }
            owner.host = this;
            owner.arguments = state.getBundle(KEY_ARGUMENTS);
        }
        return owner;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        owner().onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!(owner() instanceof DialogFragment)) {
            setShowsDialog(false);
        }
        owner.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return ((DialogFragment) owner()).onCreateDialog(savedInstanceState);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return FragmentTags.inflaterFor(super.onGetLayoutInflater(savedInstanceState),
                new FragmentManager(getChildFragmentManager()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return owner().onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        owner().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        owner().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        owner().onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        owner().onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        owner().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        owner().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        owner().onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        owner().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        owner().onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        owner().onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        owner().onSaveInstanceState(outState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (owner() instanceof DialogFragment) {
            ((DialogFragment) owner).onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (owner() instanceof DialogFragment) {
            ((DialogFragment) owner).onDismiss(dialog);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        owner().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        owner().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        owner().onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        owner().onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return owner().onOptionsItemSelected(item);
    }

    @Override
    public String toString() {
        return "FragmentHost{" + owner + "}";
    }
}
