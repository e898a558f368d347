/*
 * Shows one kiosk receipt in a dialog and lets the user save and share it as an image.
 * Factory.newInstance stores the receipt in the fragment arguments, and onCreateDialog reads it
 * back, inflates the layout and hands both to populateDialog, which wires the Share and Done
 * buttons and fills the fields. Share draws the dialog view into a bitmap. saveBitmap then writes
 * the bitmap to the shared Pictures storage and writes a second copy through saveBitmapToFile, and
 * shareFile offers that copy through a FileProvider URI in a share chooser. onCreateView makes the
 * window background transparent, and onDestroyView empties viewCache.
 */
package app.receipt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.DateFormatter;
import app.core.Logger;
import app.core.ViewUtils;
import app.model.KioskReceipt;
import com.galmelia.tangedco.R;
public final class ReceiptDialogFragment extends DialogFragment {

    /**
     * Single shared factory; its constructor is private, so callers outside the class get a
     * fragment with its arguments set through newInstance on this object.
     */
    public static final Factory INSTANCE = new Factory();

    /**
     * Emptied by clearCache when the view is destroyed, so it holds no views beyond the view's
     * lifetime.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Set in onCreateDialog from the arguments; it is null if the arguments held no receipt.
     */
    private KioskReceipt receipt;

    public void clearCache() {
        viewCache.clear();
    }

    private Bitmap captureScreenshot(View view) {
        Bitmap bitmap = null;

        try {
            // Uses the measured size, so the view must already have been laid out. A zero width or
            // height makes createBitmap throw IllegalArgumentException, which is caught, and null
            // is returned. If draw fails after creation, the blank or partly drawn bitmap is still
            // returned.
            bitmap = Bitmap.createBitmap(
                    view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
        } catch (Exception e) {
            Logger.logError("Failed to capture screenshot because:" + e.getMessage());
        }

        return bitmap;
    }

    private void populateDialog(AlertDialog dialog, View view, KioskReceipt receipt) {
        TextView receiptNoView = view.findViewById(R.id.receipt_no);
        TextView transactionNoView = view.findViewById(R.id.transaction_no);
        TextView receiptDateView = view.findViewById(R.id.receipt_date);
        TextView consumerNameView = view.findViewById(R.id.consumer_name);
        TextView consumerCodeView = view.findViewById(R.id.consumer_code);
        TextView cusCodeView = view.findViewById(R.id.cus_code);
        TextView monYearView = view.findViewById(R.id.mon_year);
        TextView oldSubsidyView = view.findViewById(R.id.old_subsidy);
        TextView newSubsidyView = view.findViewById(R.id.new_subsidy);
        TextView totalSubsidyView = view.findViewById(R.id.total_subsidy);
        TextView billAmountView = view.findViewById(R.id.bill_amount);
        TextView amountDebitedView = view.findViewById(R.id.amount_debited);
        TextView kioskNoView = view.findViewById(R.id.kiosk_no);
        TextView oldSubsidyLabelView = view.findViewById(R.id.old_subsidy_label);
        TextView newSubsidyLabelView = view.findViewById(R.id.new_subsidy_label);
        TextView totalSubsidyLabelView = view.findViewById(R.id.total_subsidy_label);
        Button compat = view.findViewById(R.id.share_button);
        ((LinearLayout) view.findViewById(R.id.share_button_layout)).setVisibility(View.GONE);
        compat.bringToFront();

        // The listener runs on a later tap, after the dialog is shown and the view measured, so
        // captureScreenshot sees the laid-out size. The dialog is dismissed whether or not capture
        // and save succeed.
        compat.setOnClickListener(v -> {
            Logger.log("Share Receipt");

            Bitmap bitmap = captureScreenshot(view);
            if (bitmap != null) {
                saveBitmap(bitmap);
            }
            dialog.dismiss();
        });


        ((Button) view.findViewById(R.id.done_button))
                .setOnClickListener(v -> {
                    Logger.log("Done");
                    dialog.dismiss();
                });


        // The buttons are wired before this return, so with a null receipt the fields keep their
        // inflated text while Share and Done still work.
        if (receipt == null) {
            return;
        }
        receiptNoView.setText(receipt.getReceiptNo());
        transactionNoView.setText(receipt.getTranNo());
        receiptDateView.setText(DateFormatter.formatDateTimeFull(receipt.getReceiptDate()));

        kioskNoView.setText(receipt.getKioskNo());
        consumerNameView.setText(receipt.getConsumerName());
        cusCodeView.setText(receipt.getCusCode());
        monYearView.setText(receipt.getMonYear());

        // An empty or null subsidy hides both the value and its label. Otherwise the string is
        // parsed, so "250" becomes 250.0, and parseDouble throws NumberFormatException for
        // non-numeric text.
        if (!TextUtils.isEmpty(receipt.getOldSubsidy())) {
            String formatted = String.format(
                    getString(R.string.amount_format),
                    Double.parseDouble(receipt.getOldSubsidy())
            );
            oldSubsidyView.setText(formatted);
        } else {
            ViewUtils.hideViews(oldSubsidyView, oldSubsidyLabelView);
        }

        if (!TextUtils.isEmpty(receipt.getNewSubsidy())) {
            String formatted = String.format(
                    getString(R.string.amount_format),
                    Double.parseDouble(receipt.getNewSubsidy())
            );
            newSubsidyView.setText(formatted);
        } else {
            ViewUtils.hideViews(newSubsidyView, newSubsidyLabelView);
        }

        if (!TextUtils.isEmpty(receipt.getTotalSubsidy())) {
            String formatted = String.format(
                    getString(R.string.amount_format),
                    Double.parseDouble(receipt.getTotalSubsidy())
            );
            totalSubsidyView.setText(formatted);
        } else {
            ViewUtils.hideViews(totalSubsidyView, totalSubsidyLabelView);
        }

        // Unlike the subsidies, the bill amount is passed without parsing, so the amount_format
        // specifier must accept whatever type getBillAmount returns, or String.format throws.
        String formatted =
                String.format(getString(R.string.amount_format), receipt.getBillAmount());
        billAmountView.setText(formatted);

        formatted = String.format(getString(R.string.amount_format), receipt.getBillAmount());
        amountDebitedView.setText(formatted);
    }

    /**
     * The name is a string resource plus the current time in milliseconds, so two saves in the
     * same millisecond get the same name. Any failure, including checked IOException, is logged and
     * does not propagate.
     */
    private void saveBitmap(Bitmap bitmap) {
        try {
            String fileName =
                    getString(R.string.company_api_key) + System.currentTimeMillis() + ".jpg";
            OutputStream outputStream = null;

            // Android 10 and later write the image through MediaStore
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // requireActivity throws IllegalStateException if the fragment is detached, and
                // the outer catch logs it.
                ContentResolver resolver = requireActivity().getContentResolver();
                if (resolver != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(
                            MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES
                    );

                    // insert creates the MediaStore entry and returns its content URI, or null. A
                    // null resolver or URI leaves outputStream null, and then nothing is written
                    // or shared.
                    Uri imageUri = resolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                    );
                    outputStream = imageUri != null ? resolver.openOutputStream(imageUri) : null;
                }
            } else {
                File imagesDir =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File imageFile = new File(imagesDir, fileName);
                // Below Android 10 the file is written straight into the public Pictures
                // directory.
                outputStream = new FileOutputStream(imageFile);
            }

            if (outputStream != null) {
                // try-with-resources closes the stream after the JPEG is written, and also when
                // saveBitmapToFile or shareFile throws.
                try (OutputStream stream = outputStream) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    // shareFile needs a File for FileProvider, so saveBitmapToFile writes a second
                    // copy under the same name; sharing happens only if that write returns a file.
                    File savedFile = saveBitmapToFile(bitmap, fileName);
                    if (savedFile != null) {
                        shareFile(savedFile);
                    }
                }
            }
        } catch (Exception e) {
            // A failure to save or share is logged, so it does not escape the share click listener.
            Logger.logError("Failed to save receipt because:" + e.getMessage());
        }
    }

    private void shareFile(File file) {
        // Installs a VM policy built with no options, which replaces any VM-wide StrictMode checks
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is configured for, and saveBitmap's catch logs it.
        Uri imageFileUri = FileProvider.getUriForFile(
                requireActivity(), "com.galmelia.tangedco.provider", file
        );

        Intent shareIntent = new Intent();
        List<ResolveInfo> resInfoList =
                getContext().getPackageManager().queryIntentActivities(
                        shareIntent,
                        PackageManager.MATCH_DEFAULT_ONLY
                );

        // Each resolved package is granted read and write access to the URI; an empty list grants
        // nothing here, and the grant flags added to the intent below still give access to the app
        // picked in the chooser.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            getContext().grantUriPermission(
                    packageName,
                    imageFileUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION
            );
        }

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageFileUri);

        try {
            // If no activity can handle the chooser intent, the catch shows a long toast instead
            // of letting ActivityNotFoundException escape.
            startActivity(Intent.createChooser(shareIntent, "Share Receipt"));
        } catch (ActivityNotFoundException ex) {
            Logger.log("No App Available");
            Toast.makeText(
                    getActivity(),
                    "Sorry, No app is available to share your receipt",
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    /**
     * Writes the bitmap as PNG under the given name in the public Pictures directory. Errors are
     * only printed. Returns null if the write fails.
     */
    public final File saveBitmapToFile(Bitmap bitmap, String fileNameToSave) {
        File file = null;

        try {
            File path =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            file = new File(path, fileNameToSave);
            // createNewFile returns false when the file already exists; the result is ignored, and
            // FileOutputStream then overwrites the file.
            file.createNewFile();

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // The whole PNG is built in memory before writing; the quality value 100 is ignored
            // for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            byte[] bitmapData = bos.toByteArray();

            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(bitmapData);
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }

        return file;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getActivity is used without a null check, so the fragment must be attached when the
        // dialog is created.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_receipt, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view).setCancelable(false);

        // getArguments returns null for a fragment made without Factory.newInstance, and the read
        // below would then throw NullPointerException.
        AlertDialog dialog = builder.create();
        // Read from the arguments the factory set, which a fragment re-created by the system keeps.
        this.receipt = (KioskReceipt) getArguments().getSerializable("receipt");
        populateDialog(dialog, view, this.receipt);

        return dialog;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // getDialog is non-null here because DialogFragment creates the dialog through
        // onCreateDialog before onCreateView runs. The transparent background lets only the
        // inflated layout's own background show.
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        this.clearCache();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * The receipt is stored under the key "receipt", the same key onCreateDialog reads, so the
         * two must stay in step.
         */
        public final ReceiptDialogFragment newInstance(KioskReceipt receipt) {
            ReceiptDialogFragment fragment = new ReceiptDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable("receipt", receipt);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
