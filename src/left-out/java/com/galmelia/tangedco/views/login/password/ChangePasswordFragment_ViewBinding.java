/*
 * Binds ChangePasswordFragment's three password fields and its change-password button click from
 * an inflated view, and unbind releases those references. The constructor must be given the
 * fragment's own layout, because each lookup is required and fails when its id is absent.
 */
package com.galmelia.tangedco.views.login.password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galmelia.tangedco.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    private ChangePasswordFragment target;

    private View viewChangePasswordButton;

    public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
        this.target = target;
        View view;
        target.oldPasswordEditText = Utils.findRequiredViewAsType(source, R.id.input_old_password, "field 'oldPasswordEditText'", EditText.class);
        target.newPasswordEditText = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'newPasswordEditText'", EditText.class);
        target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.input_confirm_password, "field 'confirmPasswordEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_change_password, "method 'onChangePasswordButtonClicked'");
        viewChangePasswordButton = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onChangePasswordButtonClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onChangePasswordButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // A second unbind throws, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPasswordEditText = null;
        target.newPasswordEditText = null;
        target.confirmPasswordEditText = null;

        // Removing the listener drops the anonymous class's hold on the fragment it captured.
        viewChangePasswordButton.setOnClickListener(null);
        viewChangePasswordButton = null;
    }
}
