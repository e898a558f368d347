package com.galmelia.tangedco.views.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A screen that shows its steps as fragments in one frame. Each fragment shown over another is
 * kept on the back stack, so Back (navigateBack) returns to the one below.
 */
public abstract class BaseActivity2 extends BaseActivity {

    /** The id of the view that holds the fragments. */
    protected abstract int getContentFrameId();

    /** The fragment in the frame, or null before the first is shown. */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContentFrameId());
    }

    /** Shows the fragment in the frame; the first one is the root, later ones go over it. */
    public void replaceFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction().replace(getContentFrameId(), fragment);
        if (getCurrentFragment() != null) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commit();
        manager.executePendingTransactions();
    }
}
