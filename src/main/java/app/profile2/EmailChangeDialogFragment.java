/*
 * Shows a dialog that asks for a new email address, pre-filled with the current one, and reports a
 * valid address with the user id through EmailSubmitListener. The factory stores userId and
 * currentEmail in the arguments, and onCreateDialog restores them, finds a listener if none was
 * given, and builds an AlertDialog. Once the dialog is shown, onSubmitClicked takes over the
 * positive button's clicks. Key presses clear the field's error, and the dialog closes only after
 * the listener has been called.
 */
package app.profile2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.SpannableHelper;

import com.galmelia.tangedco.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class EmailChangeDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Keyed by view id. clearViewCache empties it when the fragment's view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public static final EmailChangeDialogFactory Companion = new EmailChangeDialogFactory(null);

    private String userId;
    /**
     * Not saved in the arguments, so after re-creation it is null until onCreateDialog finds one
     * on the parent fragment or the activity.
     */
    private EmailSubmitListener listener;
    private String currentEmail;

    public static final class EmailChangeDialogFactory {
        private EmailChangeDialogFactory() {
        }

        public EmailChangeDialogFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * userId and currentEmail are also kept in the fragment's arguments Bundle; listener is
         * kept in a field only.
         */
        public final EmailChangeDialogFragment newInstance(String userId, String currentEmail, EmailSubmitListener listener) {
            // The fields are set directly so the instance works at once. The Bundle copies let
            // userId and currentEmail survive re-creation, which the listener cannot.
            EmailChangeDialogFragment emailChangeDialogFragment = new EmailChangeDialogFragment();
            emailChangeDialogFragment.userId = userId;
            emailChangeDialogFragment.currentEmail = currentEmail;
            emailChangeDialogFragment.listener = listener;
            Bundle args = new Bundle();
            args.putString("userId", userId);
            args.putString("currentEmail", currentEmail);
            emailChangeDialogFragment.setArguments(args);
            return emailChangeDialogFragment;
        }
    }

    public interface EmailSubmitListener {
        void onEmailSubmitted(String userId, String emailId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Values from the arguments overwrite the fields, so both come back after the system
        // re-creates the fragment.
        Bundle args = getArguments();
        if (args != null) {
            this.userId = args.getString("userId");
            this.currentEmail = args.getString("currentEmail");
        }
        // The parent fragment is tried before the activity. If neither implements
        // EmailSubmitListener, listener stays null, and a valid address is then neither reported
        // nor closes the dialog.
        if (this.listener == null) {
            if (getParentFragment() instanceof EmailSubmitListener) {
                this.listener = (EmailSubmitListener) getParentFragment();
            } else if (getActivity() instanceof EmailSubmitListener) {
                this.listener = (EmailSubmitListener) getActivity();
            }
        }
        Activity activity = getActivity();
        // Throws if the fragment has no activity to inflate from.
        Intrinsics.checkNotNull(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "activity!!.layoutInflater");
        // Null root, because AlertDialog places the view itself through setView.
        View view = inflater.inflate(R.layout.dialog_update_email, null);
        final EditText email = (EditText) view.findViewById(R.id.edit_email);
        email.setText(this.currentEmail);
        final TextInputLayout emailInputLayout = (TextInputLayout) view.findViewById(R.id.input_layout_email);
        email.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view2, int i, KeyEvent keyEvent) {
                return EmailChangeDialogFragment.onEmailKey(emailInputLayout, view2, i, keyEvent);
            }
        });
        FragmentActivity activity2 = getActivity();
        Intrinsics.checkNotNull(activity2);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity2);
        builder.setView(view);
        // The positive button gets a null listener here. A default AlertDialog button closes the
        // dialog on any click, so the real handler is attached in the OnShowListener once the
        // buttons exist.
        builder.setTitle(SpannableHelper.toSpannable(getActivity(), "Update Email")).setCancelable(true).setPositiveButton(getString(R.string.update_email_ok), null).setNegativeButton(SpannableHelper.toSpannable(getActivity(), getString(R.string.update_email_cancel)), null);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                EmailChangeDialogFragment.onDialogShown(dialog, email, emailInputLayout, EmailChangeDialogFragment.this, dialogInterface);
            }
        });
        return dialog;
    }

    // Any key typed into the field clears the shown error.
    private static final boolean onEmailKey(TextInputLayout emailInputLayout, View aView, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(emailInputLayout, "$emailInputLayout");
        // Returning false leaves the key event unhandled, so the EditText still receives the typed
        // character.
        emailInputLayout.setErrorEnabled(false);
        return false;
    }

    // Replaces the positive button's handler so the dialog only closes on a valid address.
    private static final void onDialogShown(final androidx.appcompat.app.AlertDialog dialog, final EditText email, final TextInputLayout emailInputLayout, final EmailChangeDialogFragment this$0, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(emailInputLayout, "$emailInputLayout");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getButton returns the button only after the dialog is shown, which is why this runs from
        // onShow. This listener replaces the dialog's own dismiss-on-click.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EmailChangeDialogFragment.onSubmitClicked(email, emailInputLayout, this$0, dialog, view);
            }
        });
    }

    private static final void onSubmitClicked(EditText email, TextInputLayout emailInputLayout, EmailChangeDialogFragment this$0, androidx.appcompat.app.AlertDialog dialog, View aView) {
        Intrinsics.checkNotNullParameter(emailInputLayout, "$emailInputLayout");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String eml = email.getText().toString();
        if (TextUtils.isEmpty(eml)) {
            emailInputLayout.setError(this$0.getString(R.string.error_empty_email));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(eml).matches()) {
            emailInputLayout.setError(this$0.getString(R.string.error_invalid_email));
        } else if (this$0.listener != null) {
            EmailSubmitListener emailSubmitListener = this$0.listener;
            Intrinsics.checkNotNull(emailSubmitListener);
            emailSubmitListener.onEmailSubmitted(this$0.userId, eml);
            dialog.dismiss();
        }
    }

    /**
     * Called from onDestroyView so that cached views are not held after the view is gone.
     */
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
