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

import androidx.fragment.app.e_2;

import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.SpannableHelper;

import res.Ids;
import res.LayoutRes;
import res.Strings;

import x9.f_2;
import x9.h_2;

/**
 * Dialog for entering a new address. It validates the input locally and hands the address to
 * EmailSubmitListener; it makes no network call itself.
 */
public final class EmailChangeDialogFragment extends androidx.fragment.app.d_2 {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public static final EmailChangeDialogFactory Companion = new EmailChangeDialogFactory(null);

    private String userId;
    private EmailSubmitListener listener;
    private String currentEmail;

    public static final class EmailChangeDialogFactory {
        private EmailChangeDialogFactory() {
        }

        public EmailChangeDialogFactory(f_2 defaultConstructorMarker) {
            this();
        }

        /**
         * userId, currentEmail and listener are kept in fields only, not in the fragment's
         * arguments Bundle.
         */
        public final EmailChangeDialogFragment newInstance(String userId, String currentEmail, EmailSubmitListener listener) {
            EmailChangeDialogFragment emailChangeDialogFragment = new EmailChangeDialogFragment();
            emailChangeDialogFragment.userId = userId;
            emailChangeDialogFragment.currentEmail = currentEmail;
            emailChangeDialogFragment.listener = listener;
            return emailChangeDialogFragment;
        }
    }

    public interface EmailSubmitListener {
        void onEmailSubmitted(String userId, String emailId);
    }

    @Override
    public Dialog c2(Bundle savedInstanceState) {
        Activity activity = getActivity();
        h_2.c(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        h_2.d(inflater, "activity!!.layoutInflater");
        View view = inflater.inflate(LayoutRes.dialog_update_email, null);
        final EditText email = (EditText) view.findViewById(Ids.edit_email);
        // A null currentEmail leaves the field empty.
        email.setText(this.currentEmail);
        final TextInputLayout emailInputLayout = (TextInputLayout) view.findViewById(Ids.input_layout_email);
        email.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View view2, int i, KeyEvent keyEvent) {
                return EmailChangeDialogFragment.onEmailKey(emailInputLayout, view2, i, keyEvent);
            }
        });
        e_2 activity2 = getActivity();
        h_2.c(activity2);
        androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(activity2);
        builder.p(view);
        builder.o(SpannableHelper.toSpannable(getActivity(), "Update Email")).d(true).l(getString(Strings.update_email_ok), null).i(SpannableHelper.toSpannable(getActivity(), getString(Strings.update_email_cancel)), null);
        final androidx.appcompat.app.d_2 dialog = builder.a();
        h_2.d(dialog, "builder.create()");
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
        h_2.e(emailInputLayout, "$emailInputLayout");
        emailInputLayout.setErrorEnabled(false);
        // Returning false leaves the key event to the EditText, so typing still enters text.
        return false;
    }

    // Replaces the positive button's handler so the dialog only closes on a valid address.
    private static final void onDialogShown(final androidx.appcompat.app.d_2 dialog, final EditText email, final TextInputLayout emailInputLayout, final EmailChangeDialogFragment this$0, DialogInterface dialogInterface) {
        h_2.e(dialog, "$dialog");
        h_2.e(emailInputLayout, "$emailInputLayout");
        h_2.e(this$0, "this$0");
        dialog.e(-1).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EmailChangeDialogFragment.onSubmitClicked(email, emailInputLayout, this$0, dialog, view);
            }
        });
    }

    /**
     * An empty or badly formed address sets an error and leaves the dialog open. The dialog closes
     * only after a valid address has been handed to the listener. With no listener, a valid
     * address is neither reported nor closes the dialog.
     */
    private static final void onSubmitClicked(EditText email, TextInputLayout emailInputLayout, EmailChangeDialogFragment this$0, androidx.appcompat.app.d_2 dialog, View aView) {
        h_2.e(emailInputLayout, "$emailInputLayout");
        h_2.e(this$0, "this$0");
        String eml = email.getText().toString();
        // Same order as ProfilePresenter.isValidEmail: empty first, then the pattern, so each case
        // gets its own message.
        if (TextUtils.isEmpty(eml)) {
            emailInputLayout.setError(this$0.getString(Strings.error_empty_email));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(eml).matches()) {
            emailInputLayout.setError(this$0.getString(Strings.error_invalid_email));
        } else if (this$0.listener != null) {
            EmailSubmitListener emailSubmitListener = this$0.listener;
            h_2.c(emailSubmitListener);
            emailSubmitListener.onEmailSubmitted(this$0.userId, eml);
            dialog.dismiss();
        }
    }

    /**
     * Emptied from onDestroyView; this class never adds to it.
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
