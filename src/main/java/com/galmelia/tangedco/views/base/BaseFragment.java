package com.galmelia.tangedco.views.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.core.MainApplication;
import app.core.ScreenRoute;
import com.galmelia.tangedco.R;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base of the older screens' fragments, hosted by a BaseActivity2: the session store, the title
 * and analytics name, messages, and the steps shown in the host's frame.
 */
public abstract class BaseFragment extends Fragment {

    /** The session store, set when the fragment is attached. */
    protected MainApplication app;

    /** The name the fragment is logged under each time its view is made; null logs nothing. */
    protected abstract ScreenRoute getScreenType();

    /** The host's toolbar title while this fragment shows; empty leaves the title as it is. */
    protected abstract String getTitle();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        app = (MainApplication) context.getApplicationContext();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getTitle();
        if (!TextUtils.isEmpty(title)) {
            getBaseActivity().setToolbarTitle(title);
        }
        ScreenRoute screen = getScreenType();
        if (screen != null) {
            FirebaseAnalytics.getInstance(getActivity()).logEvent(screen.getTag(), new Bundle());
        }
    }

    protected BaseActivity2 getBaseActivity() {
        return (BaseActivity2) getActivity();
    }

    public void showProgress() {
        getBaseActivity().showProgress();
    }

    public void hideProgress2() {
        getBaseActivity().hideProgress();
    }

    public void showError() {
        showMessage(R.string.error_message);
    }

    protected void showError(int messageId) {
        showMessage(messageId);
    }

    protected void showMessage(int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
    }

    protected void showTitledMessage(String title, String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    protected void launchActivity(Intent intent) {
        startActivity(intent);
    }

    /** The next step: shown in the host's frame over this one. */
    protected void replaceFragment(Fragment fragment) {
        getBaseActivity().replaceFragment(fragment);
    }

    protected void addFragment(Fragment fragment) {
        getBaseActivity().replaceFragment(fragment);
    }

    protected void showFragment(Fragment fragment) {
        getBaseActivity().replaceFragment(fragment);
    }
}
