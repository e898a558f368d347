/*
 * Shows a modal dialog that asks for a username and passes a non-empty entry to a listener set
 * through the Companion factory. onCreateDialog inflates the layout and adds a key listener that
 * clears the field's error. It then builds an AlertDialog whose OK handler is attached only once
 * the dialog is shown. That handler either shows an error for empty input, or calls the listener
 * and dismisses. Create instances with factory.create so the listener is set before the dialog
 * appears.
 */
package app.changepassword;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.SpannableHelper;

import com.galmelia.tangedco.R;
public final class UsernameDialogFragment extends DialogFragment {
    /**
     * Receives the entered username. It stays null unless setListener is called, and while it is
     * null, pressing OK with text does nothing and the dialog stays open.
     */
    private UsernameDialogFragment.UsernameListener listener;

    public Map<Integer, View> viewCache = (Map)(new LinkedHashMap());
    public static final Companion factory;

    static {

       factory = new Companion();
    }

    public static final void setListener(UsernameDialogFragment fragment, UsernameListener validateListener) {
        fragment.listener = validateListener;
    }

    /**
     * Any key press in the field hides the error; returning false leaves the event unconsumed, so
     * the key still reaches the EditText.
     */
    private static final boolean onCreateDialog$clearErrorOnKey(TextInputLayout userNameInputLayout, View view, int keyCode, KeyEvent event) {
        userNameInputLayout.setErrorEnabled(false);
        return false;
    }

    private static final void onCreateDialog$setupPositiveButton(final AlertDialog dialog, final EditText userNameEditText, final TextInputLayout userNameInputLayout, final UsernameDialogFragment fragment, DialogInterface dialogInterface) {
        // Replacing the button's click listener here bypasses AlertDialog's default auto-dismiss,
        // so the dialog closes only through the explicit dismiss below.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                String username = userNameEditText.getText().toString();
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                float textSize = 20.0F;
                positiveButton.setTextSize(textSize);
                // Empty text, for example an untouched field, shows the hint string as the error
                // and keeps the dialog open.
                if (TextUtils.isEmpty(username)) {
                    userNameInputLayout.setError(fragment.getString(R.string.planned_voucher_prompt_username_hint));
                } else {
                    if (fragment.listener != null) {
                        UsernameDialogFragment.UsernameListener usernameListener = fragment.listener;
                        usernameListener.onUsernameEntered(username);
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Activity activity = this.getActivity();
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogContent = inflater.inflate(R.layout.fragment_planned_voucher_username_dialog, null);
        final EditText usernameEditText = (EditText)dialogContent.findViewById(R.id.txt_dialog_planned_voucher_username);
        View inputLayoutView = dialogContent.findViewById(R.id.input_layout_username);
        final TextInputLayout userNameInputLayout = (TextInputLayout)inputLayoutView;
        usernameEditText.setOnKeyListener(new View.OnKeyListener() {


            @Override
            public final boolean onKey(View v, int keyCode, KeyEvent event) {
                return onCreateDialog$clearErrorOnKey(userNameInputLayout, v, keyCode, event);
            }
        });
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this.getActivity());
        builder.setView(dialogContent);
        // Passing null listeners leaves Cancel with plain dismiss behaviour, while OK gets its
        // real handler later in onShow.
        builder.setTitle(SpannableHelper.toSpannable(this.getActivity(), this.getString(R.string.planned_voucher_prompt_dialog)))
                .setCancelable(true)
                .setPositiveButton(this.getString(R.string.planned_voucher_ok_button), (DialogInterface.OnClickListener)null)
                .setNegativeButton(SpannableHelper.toSpannable(this.getActivity(), this.getString(R.string.planned_voucher_cancel_result)),(DialogInterface.OnClickListener)null);
        final android.app.AlertDialog dialog = builder.create();
        // AlertDialog.getButton returns null before the dialog is shown, so the OK handler is
        // attached in onShow.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public final void onShow(DialogInterface it) {
                onCreateDialog$setupPositiveButton(dialog, usernameEditText, userNameInputLayout, UsernameDialogFragment.this, it);
            }
        });

        return dialog;
    }

    public  void clearViewCache() {
        this.viewCache.clear();
    }



    @Override
    public  void onDestroyView() {
        super.onDestroyView();
        // Calls super first, then empties viewCache so no cached views outlive the destroyed
        // layout.
        this.clearViewCache();
    }

    public interface UsernameListener {
        void onUsernameEntered(String username);
    }

    public static final class Companion {
        /**
         * Builds a fragment with its listener already set, ready to be shown.
         */
        public final UsernameDialogFragment create(UsernameDialogFragment.UsernameListener listener) {
            UsernameDialogFragment tempFragment = new UsernameDialogFragment();
            UsernameDialogFragment.setListener(tempFragment, listener);
            return tempFragment;
        }

        private Companion() {
        }
    }
}
