/*
 * Shows a payment receipt in a non-cancelable AlertDialog and lets the user share it as an image.
 * Factory.newInstance stores the receipt in the fragment arguments under the "receipt" key.
 * onCreateDialog reads it back, inflates the layout and passes both to bindReceipt, which fills
 * the text views and wires the two buttons. Share snapshots the inflated layout into a bitmap,
 * writes it as a JPEG to the Pictures collection, writes a PNG-encoded file of the same name to
 * the public Pictures directory and offers that file through a chooser using a FileProvider uri.
 * Both buttons dismiss the dialog.
 */
package app.receipt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.PaymentReceipt;
import app.core.DateFormatter;
import app.core.Logger;
import app.core.ViewUtils;
import com.galmelia.tangedco.R;

public final class ReceiptDialogFragment2 extends DialogFragment {

    /**
     * Insertion-ordered map keyed by integer; clearViews empties it in onDestroyView, and this
     * class itself never puts entries into it.
     */
    public Map<Integer, View> views = new LinkedHashMap<>();
    /**
     * Set in onCreateDialog from the arguments; stays null when no receipt was stored under the
     * "receipt" key.
     */
    private PaymentReceipt receipt;

    /**
     * Shared entry point for creating the fragment; Factory's private constructor makes this the
     * only instance.
     */
    public static final Factory factory = new Factory();

    public void clearViews() {
        views.clear();
    }

    // Capture the screenshot
    private Bitmap captureScreenshot(View view) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } catch (Exception e) {
            Logger.logError("Failed to capture screenshot because:" + e.getMessage());
        }
        return bitmap;
    }

    /**
     * The listeners are attached before the null check, so Share and Done work even when no
     * receipt was supplied.
     */
    private void bindReceipt(final AlertDialog dialog, View view, final PaymentReceipt receipt) {
        TextView receiptNoView = view.findViewById(R.id.receipt_no);
        LinearLayout linearTrack2 = view.findViewById(R.id.linear_track);
        TextView tvTrackIdNumber = view.findViewById(R.id.track_id_number);
        TextView collectionDate = view.findViewById(R.id.collection_date);
        TextView collectionDateA4 = view.findViewById(R.id.collection_date_a4);
        TextView consumerName = view.findViewById(R.id.consumer_name);
        TextView consumerCategory = view.findViewById(R.id.consumer_category);
        TextView month = view.findViewById(R.id.month);
        TextView oldSubsidy = view.findViewById(R.id.old_subsidy);
        TextView tvOldSubsidy = view.findViewById(R.id.old_subsidy_label);
        TextView newSubsidy = view.findViewById(R.id.new_subsidy);
        TextView tvNewSubsidy = view.findViewById(R.id.new_subsidy_label);
        TextView subsidy = view.findViewById(R.id.subsidy);
        TextView tvSubsidy = view.findViewById(R.id.subsidy_label);
        TextView textAmount = view.findViewById(R.id.amount);
        TextView textAmountA4 = view.findViewById(R.id.amount_a4);
        TextView bankName = view.findViewById(R.id.bank_name);
        Button btnShare = view.findViewById(R.id.btn_share);
        Button btnDone = view.findViewById(R.id.btn_done);

        // Hide Linear Track Layout
        linearTrack2.setVisibility(View.GONE);

        // Bring Share Button In-Front
        btnShare.bringToFront();

        // The lambdas pass this reference to the static click handlers, which need it to call the
        // instance methods for capture and save.
        ReceiptDialogFragment2 fragment = this;

        // The lambda's parameter is the clicked button, but the screenshot is taken of the whole
        // inflated layout captured as view.
        btnShare.setOnClickListener(trackIdView -> {
            onShareClick(fragment, view, dialog, trackIdView);
        });

        btnDone.setOnClickListener(donView -> {
            onDoneClick(dialog, donView);
        });

        // Without a receipt the unfilled layout shows.
        if (receipt == null) {
            return;
        }

        receiptNoView.setText(receipt.getReceiptNo());
        tvTrackIdNumber.setText(receipt.getTrackId());
        collectionDate.setText(DateFormatter.formatDateTimeFull(receipt.getCollectionDate()));
        bankName.setText(receipt.getBankName());
        consumerName.setText(receipt.getConsumerName());
        consumerCategory.setText(receipt.getCusCode());
        // Month and year are joined with a slash, so month 7 is shown as "7/" followed by the
        // year.
        month.setText(receipt.getMonth() + "/" + receipt.getYear());

        // Each subsidy follows the same rule: a null or empty string shows a placeholder through
        // ViewUtils on both the value and its label. Otherwise the string is parsed as a double
        // and formatted, and a non-numeric value makes parseDouble throw a NumberFormatException
        // that this method does not catch.
        if (!TextUtils.isEmpty(receipt.getOldSubsidy())) {
            String str = getString(R.string.amount_format);
            Object[] objArr = new Object[1];
            String oldSubsidyStr = receipt.getOldSubsidy();
            objArr[0] = Double.parseDouble(oldSubsidyStr);
            // Arrays.copyOf yields a one-element array, so the format string receives the single
            // parsed number; with a format of "%.2f", "12.5" would print as "12.50".
            String format = String.format(str, Arrays.copyOf(objArr, objArr.length));

            oldSubsidy.setText(format);
        } else {
            ViewUtils.setEmptyPlaceholder(oldSubsidy, tvOldSubsidy);
        }

        if (!TextUtils.isEmpty(receipt.getNewSubsidy())) {
            String str = getString(R.string.amount_format);
            Object[] objArr = new Object[1];
            String str2 = receipt.getNewSubsidy();
            objArr[0] = Double.parseDouble(str2);
            String format2 = String.format(str, Arrays.copyOf(objArr, objArr.length));

            newSubsidy.setText(format2);
        } else {
            ViewUtils.setEmptyPlaceholder(newSubsidy, tvNewSubsidy);
        }

        if (!TextUtils.isEmpty(receipt.getSubsidy())) {
            String str = getString(R.string.amount_format);
            Object[] objArr = new Object[1];
            String str2 = receipt.getSubsidy();
            objArr[0] = Double.parseDouble(str2);
            String format = String.format(str, Arrays.copyOf(objArr, objArr.length));

            subsidy.setText(format);
        } else {
            ViewUtils.setEmptyPlaceholder(subsidy, tvSubsidy);
        }

        String str = getString(R.string.amount_format);
        Object[] objArr = new Object[1];
        // Unlike the subsidies, the amount has no empty check and is always formatted.
        objArr[0] = Double.valueOf(receipt.getAmount());
        String format = String.format(str, Arrays.copyOf(objArr, objArr.length));

        textAmount.setText(format);

        // For A4 Receipt
        String str3 = getString(R.string.amount_format);
        // The A4 field receives the same formatted amount as textAmount, built from a fresh
        // one-element array.
        String format3 = String.format(str3, Arrays.copyOf(new Object[]{Double.valueOf(receipt.getAmount())}, 1));

        textAmountA4.setText(format3);
    }

    /**
     * The dialog is dismissed whether or not capture and saving succeed; save failures are logged
     * inside saveBitmapToGallery.
     */
    private static final void onShareClick(ReceiptDialogFragment2 fragment, View rootView, AlertDialog dialog, View view) {
        Logger.log("Share Receipt");

        // Capture the screenshot
        Bitmap screenshot = fragment.captureScreenshot(rootView);
        if (screenshot != null) {
            fragment.saveBitmapToGallery(screenshot);
        }

        dialog.dismiss();
    }

    private static final void onDoneClick(AlertDialog dialog, View view) {
        Logger.log("Done");
        dialog.dismiss();
    }

    /**
     * The name is the prefix resource plus the current epoch milliseconds plus ".jpg", so repeated
     * shares usually get different names.
     */
    private void saveBitmapToGallery(Bitmap bitmap) {
        try {
            String filename = getString(R.string.receipt_file_prefix) + System.currentTimeMillis() + ".jpg";
            OutputStream fos = null;

            // From Android Q on, the image goes through MediaStore into the Pictures relative
            // path. If insert returns null, fos stays null and nothing is written or shared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                final ContentResolver resolver = requireActivity().getContentResolver();
                if (resolver != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    Uri imageUrl = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    fos = null != imageUrl ? resolver.openOutputStream(imageUrl) : null;
                }
            } else {
                // Below Q, the file is written directly into the public Pictures directory.
                File imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File imageFile = new File(imagesDir, filename);
                fos = new FileOutputStream(imageFile);
            }

            // Save the image to the gallery, then share it
            if (fos != null) {
                // try-with-resources closes the stream after the PNG copy is written and the share
                // is started, because both calls run inside the block.
                try (OutputStream outputStream = fos) {
                    // Compress and write data to the output stream
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    // Below Q this targets the same path as the JPEG stream, so the PNG bytes
                    // replace the JPEG contents through a second stream.
                    File savedFile = saveBitmapAsPng(bitmap, filename);
                    if (savedFile != null) {
                        shareFile(savedFile);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure (I/O, a security exception, a null stream) is logged here, so it does
            // not propagate out of the share click listener.
            Logger.logError("Failed to save receipt because:" + e.getMessage());
        }
    }

    /**
     * Any exception thrown here, including one from FileProvider for a path outside its configured
     * roots, reaches the catch in saveBitmapToGallery.
     */
    private void shareFile(File file) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VM policy built with no detections, replacing whichever VM policy was active
        // for the whole process.
        StrictMode.setVmPolicy(builder.build());
        Uri uri = FileProvider.getUriForFile(requireActivity(),
                "com.galmelia.tangedco.provider", file);
        Intent shareIntent = new Intent();
        List<ResolveInfo> resInfoList = getContext().getPackageManager()
                .queryIntentActivities(shareIntent,
                        PackageManager.MATCH_DEFAULT_ONLY);

        // Read and write access to the uri is granted to every package returned by the query.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            getContext().grantUriPermission(packageName, uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        Logger.log("Uri Data File Name : " + uri);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        // These flags let the app chosen in the chooser open the EXTRA_STREAM uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        try {
            // When no activity can handle the chooser, the user sees a toast instead of a crash.
            startActivity(Intent.createChooser(shareIntent, "Share Receipt"));
        } catch (android.content.ActivityNotFoundException ex) {
            Logger.log("No App Available");
            Toast.makeText(getActivity(), "Sorry, No app is available to share your receipt", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Expects arguments set by Factory.newInstance; without a Bundle, getArguments returns null
     * and the call on it throws. The layout is inflated with a null parent because AlertDialog
     * hosts it through setView.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_payment_receipt, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view).setCancelable(false);
        AlertDialog dialog = builder.create();
        receipt = (PaymentReceipt) getArguments().getSerializable("receipt");
        bindReceipt(dialog, view, receipt);
        return dialog;
    }

    /**
     * Runs after onCreateDialog, so getDialog is not null here. ColorDrawable(0) is fully
     * transparent, which lets the layout's own shape show without the default window background.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        ColorDrawable cd = new ColorDrawable(0);
        window.setBackgroundDrawable(cd);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Clears the views map after the framework has torn down the fragment's views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    /**
     * Method for saving File in SDCard in PNG Format
     *
     * @return File object which is saved to SDCard
     */
    public final File saveBitmapAsPng(Bitmap bitmap, String fileNameToSave) {
        // The file is assigned before any I/O. If creating or writing the file fails, the failure
        // is printed and null is returned.
        File file = null;
        // The whole bitmap is compressed into memory before any file write. createNewFile returns
        // false for an existing file, which is ignored because FileOutputStream truncates it
        // anyway. Any failure prints the stack trace and returns null.
        try {
            File mediaStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            file = new File(mediaStorage, fileNameToSave);
            file.createNewFile();

            //Convert bitmap to byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Quality 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] bitmapdata = bos.toByteArray();

            //write the bytes in file
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bitmapdata);
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    // Rethrows any exception, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Wraps the receipt in a Bundle so that it survives fragment recreation; a null receipt is
         * allowed and yields an unfilled layout.
         */
        public final ReceiptDialogFragment2 newInstance(PaymentReceipt receipt) {
            ReceiptDialogFragment2 fragment = new ReceiptDialogFragment2();
            Bundle args = new Bundle();
            args.putSerializable("receipt", receipt);
            fragment.setArguments(args);

            return fragment;
        }
    }
}
