package complaint.history.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.galmelia.tangedco.R

/**
 * Tells the user that the complaint is registered and gives its number. OK closes the dialog and
 * reports true to the listener.
 */
class OtpDialog : DialogFragment() {
    private var listener: Listener? = null

    interface Listener {
        fun onSessionResult(success: Boolean?)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setCancelable(false)
        val complaintNo = requireArguments().getInt(KEY_COMPLAINT_NO)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.complaint_registered)
            .setMessage(getString(R.string.complaint_no) + ": " + complaintNo)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val target = listener ?: parentFragment as? Listener ?: activity as? Listener
                    ?: parentFragmentManager.fragments.lastOrNull { it is Listener } as Listener?
                dismiss()
                target?.onSessionResult(true)
            }
            .create()
    }

    companion object {
        private const val KEY_COMPLAINT_NO = "_complaint_no"

        /** type is the complaint type the number was given for. */
        fun newInstance(type: Int, complaintNo: Int, listener: Listener): OtpDialog {
            val dialog = OtpDialog()
            dialog.arguments = Bundle().apply { putInt(KEY_COMPLAINT_NO, complaintNo) }
            dialog.listener = listener
            return dialog
        }
    }
}
