package com.galmelia.tangedco.views.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.core.MainApplication;
import app.core.ScreenRoute;
import com.galmelia.tangedco.R;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Base of the older screens: the session store, the screen's analytics name, the toolbar, the
 * progress dialog and the message dialogs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The session store. The program's Application is a MainApplication (TangedcoApplication). */
    protected MainApplication app;

    private ProgressDialog progressDialog;

    /** The name the screen is logged under each time it starts; null logs nothing. */
    protected abstract ScreenRoute getScreenName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (MainApplication) getApplication();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ScreenRoute screen = getScreenName();
        if (screen != null) {
            FirebaseAnalytics.getInstance(this).logEvent(screen.getTag(), new Bundle());
        }
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    public void showProgress() {
        // One dialog at a time: a second call while it shows does not stack another.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(this, "", getString(R.string.progress_message));
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showConfirmationDialog(String title, String message, DialogInterface.OnClickListener yesListener,
                                       DialogInterface.OnClickListener noListener) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, yesListener)
                .setNegativeButton(android.R.string.no, noListener)
                .show();
    }

    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * One step back without the screen's own onBackPressed: the fragment below the current one,
     * or, with none, the previous screen.
     */
    public void navigateBack() {
        super.onBackPressed();
    }

    public void showBackButton(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }

    public void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }
}
