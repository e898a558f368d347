// Stand-in for androidx.fragment.app.DialogFragment (AndroidX Fragment): its FragmentHost, a
// framework DialogFragment, makes, shows and dismisses the dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    public DialogFragment() {
    }

    public void show(FragmentManager manager, String tag) {
        host().show(manager.framework, tag);
    }

    public int show(FragmentTransaction transaction, String tag) {
        return host().show(transaction.framework, tag);
    }

    public void dismiss() {
        host().dismiss();
    }

    public Dialog getDialog() {
        return host == null ? null : host.getDialog();
    }

    public void setCancelable(boolean cancelable) {
        host().setCancelable(cancelable);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), host().getTheme());
    }

    public void onCancel(DialogInterface dialog) {
    }

    /**
     * Empty here, while AndroidX dismisses the fragment itself when its dialog is dismissed.
     */
    public void onDismiss(DialogInterface dialog) {
    }
}
