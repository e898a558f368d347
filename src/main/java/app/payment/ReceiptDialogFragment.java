/*
 * Shows a payment receipt in an alert dialog and lets the user share it as an image.
 * Factory.newInstance stores a receipt number and a serializable ReceiptSummary in the fragment
 * arguments. onCreateDialog inflates the layout, reads both back into fields and calls
 * bindReceipt, which fills the text views and wires the two buttons. Share runs captureScreen and
 * saveBitmap, calls shareFile when a file was written, and then dismisses; Done only dismisses.
 * viewCache is created in the constructor and emptied through clearViews from onDestroyView.
 */
package app.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import app.model.ReceiptSummary;

import app.core.Logger;

import app.core.ViewUtils;

import com.galmelia.tangedco.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Dialog showing one payment receipt. Factory puts the summary and receipt number in the arguments,
 * which onCreateDialog reads, also in a re-created dialog.
 */
public final class ReceiptDialogFragment extends DialogFragment {
  /**
   * Summary read from the arguments; when it is null, bindReceipt leaves every text view at its
   * layout default.
   */
  private ReceiptSummary receipt;

  /**
   * Receipt number passed separately from the summary; it goes to tvReceiptNos, while the
   * summary's own receipt number goes to tvSrvcReceiptNum.
   */
  private String receiptNo;

  /**
   * Shared factory instance; going through it rather than the bare constructor makes sure the
   * arguments are set before the dialog is created.
   */
  public static final Factory factory = new Factory(null);

  public void clearViews() {
    this.viewCache.clear();
  }

  public static final class Factory {
    private Factory() {
    }

    public final ReceiptDialogFragment newInstance(String receiptNo, ReceiptSummary receiptSummary) {
      ReceiptDialogFragment receiptDialogFragment = new ReceiptDialogFragment();
      Bundle args = new Bundle();
      args.putString("receiptNo", receiptNo);
      // putSerializable requires ReceiptSummary to be Serializable; the arguments Bundle is saved
      // with the fragment state, so a re-created dialog reads the same values.
      args.putSerializable("receipt", receiptSummary);
      receiptDialogFragment.setArguments(args);
      return receiptDialogFragment;
    }

    public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  /**
   * viewCache is set here rather than at its declaration, and clearViews depends on it being
   * non-null.
   */
  public ReceiptDialogFragment() {
    this.viewCache = new LinkedHashMap<>();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Dialog dialog = getDialog();
    Window window = dialog.getWindow();
    // A colour of 0 is fully transparent, so the window's default background is replaced and only
    // the inflated layout's own background shows; getDialog() is already set here because
    // DialogFragment builds the dialog before onCreateView.
    window.setBackgroundDrawable(new ColorDrawable(0));
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViews();
  }

  /**
   * Reads the dialog's window, so it must run while the dialog still exists; the image is whatever
   * the root view currently draws.
   */
  public final Bitmap captureScreen() {
    Dialog dialog = getDialog();
    Window window = dialog.getWindow();
    View decorView = window.getDecorView();
    View rootView = decorView.getRootView();
    rootView.setDrawingCacheEnabled(true);
    // createBitmap copies the cache, so the returned bitmap stays valid after the cache is
    // switched off on the next line.
    final Bitmap bitmapCreateBitmap = Bitmap.createBitmap(rootView.getDrawingCache());
    rootView.setDrawingCacheEnabled(false);
    return bitmapCreateBitmap;
  }

  // Writes the bitmap as PNG into Downloads/Screenshots; returns null if writing fails.
  public final File saveBitmap(Bitmap bm, String fileName) {
    // Target is a Screenshots folder under the public Downloads directory; the mkdirs result isn't
    // checked, so a folder that can't be made shows up as an exception from FileOutputStream,
    // which the catch turns into null.
    String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + "Screenshots";
    File dir = new File(dirPath);
    if (dir.exists() == false) {
      dir.mkdirs();
    }
    // FileOutputStream overwrites an existing file with the same name.
    File file = new File(dirPath, fileName);

    try (FileOutputStream fos = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value 85 has no effect on the written image.
      bm.compress(Bitmap.CompressFormat.PNG, 85, fos);
      fos.flush();
      return file;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }


  private final void shareFile(File file) {
    // Installs a VM policy with no checks set, replacing any process-wide StrictMode VM policy
    // before the share intent is built.
    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    // The authority string must match a FileProvider declared in the manifest and the file must
    // lie under one of its configured paths, otherwise getUriForFile throws
    // IllegalArgumentException.
    Uri uri = FileProvider.getUriForFile(requireActivity(), "com.galmelia.tangedco.provider", file);

    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_SEND);
    intent.setType("image/*");
    intent.putExtra(Intent.EXTRA_SUBJECT, "");
    intent.putExtra(Intent.EXTRA_TEXT, "");
    // The content URI is attached as the stream; subject and text are left blank.
    intent.putExtra(Intent.EXTRA_STREAM, uri);
    try {
      startActivity(Intent.createChooser(intent, "Share Receipt"));
    } catch (ActivityNotFoundException ex) {
      Logger.log("No App Available");
      Toast.makeText(getActivity(), "Sorry, No app is available to share your receipt", Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Activity activity = getActivity();
    LayoutInflater inflater = activity.getLayoutInflater();
    View view = inflater.inflate(R.layout.fragment_receipt, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setView(view).setCancelable(false);
    final AlertDialog dialog = builder.create();
    // Arguments are read on every creation, including after a configuration change, so the fields
    // are refilled from the saved Bundle; this depends on the arguments set in
    // Factory.newInstance.
    this.receiptNo = getArguments().getString("receiptNo");
    this.receipt = (ReceiptSummary) getArguments().getSerializable("receipt");
    bindReceipt(dialog, view, this.receipt);
    return dialog;
  }

  /**
   * Looks up all views by id in the inflated layout, attaches both button handlers, then fills the
   * text only when a summary is present.
   */
  private final void bindReceipt(AlertDialog alertDialog, View view, ReceiptSummary receiptSummary) {
    TextView textView = (TextView) view.findViewById(R.id.tvSrvcReceiptNum);
    TextView textView2 = (TextView) view.findViewById(R.id.tvTxnNo);
    TextView textView3 = (TextView) view.findViewById(R.id.tvReceiptDate);
    TextView textView4 = (TextView) view.findViewById(R.id.tvReceiptNos);
    TextView textView5 = (TextView) view.findViewById(R.id.tvConsumerName);
    TextView textView6 = (TextView) view.findViewById(R.id.tvConsumerServiceNo);
    TextView textView7 = (TextView) view.findViewById(R.id.tvBillMonYear);
    TextView textView8 = (TextView) view.findViewById(R.id.tvOldSubsidy);
    TextView textView9 = (TextView) view.findViewById(R.id.tvLblOldSubsidy);
    TextView textView10 = (TextView) view.findViewById(R.id.tvNewSubsidy);
    TextView textView11 = (TextView) view.findViewById(R.id.tvLblNewSubsidy);
    TextView textView12 = (TextView) view.findViewById(R.id.tvTotalSubsidy);
    TextView textView13 = (TextView) view.findViewById(R.id.tvLblTotalSubsidy);
    TextView textView14 = (TextView) view.findViewById(R.id.tvPaid);
    TextView textView15 = (TextView) view.findViewById(R.id.tvDebit);
    TextView textView16 = (TextView) view.findViewById(R.id.tvReceiptCard);
    // The share button is held in btnCancel; bringToFront moves it to the top of its parent's
    // drawing order so overlapping views don't cover it.
    Button btnCancel = (Button) view.findViewById(R.id.btnShare);
    btnCancel.bringToFront();
    btnCancel.setOnClickListener(v10 -> ReceiptDialogFragment.onShareClick(this, alertDialog, v10));
    ((Button) view.findViewById(R.id.btnDone)).setOnClickListener(v10 -> ReceiptDialogFragment.onDoneClick(alertDialog, v10));
    // Listeners are attached before this return, so Share and Done still work when no summary was
    // passed.
    if (receiptSummary == null) {
      return;
    }
    textView.setText(receiptSummary.getReceiptNo());
    textView2.setText(receiptSummary.getBankTxnNo());
    textView3.setText(receiptSummary.getReceiptDate());
    textView16.setText(receiptSummary.getCardType());
    String str = this.receiptNo;
    textView4.setText(str);
    textView5.setText(receiptSummary.getName());
    textView6.setText(receiptSummary.getServiceNo());
    textView7.setText(receiptSummary.getBillMonYear());
    // Empty subsidy values hide the amount together with its label.
    if (!TextUtils.isEmpty(receiptSummary.getOldSubsidy())) {
      String string = getString(R.string.amount_format);
      String str2 = receiptSummary.getOldSubsidy();
      // A present subsidy string is parsed as a double and formatted with amount_format; a
      // non-numeric value makes parseDouble throw NumberFormatException. Arrays.copyOf only builds
      // the one-element varargs array, e.g. "12.5" gives {12.5}.
      String str3 = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(str2))}, 1));
      textView8.setText(str3);
    } else {
      ViewUtils.hideViews(textView8, textView9);
    }
    if (!TextUtils.isEmpty(receiptSummary.getNewSubsidy())) {
      String string2 = getString(R.string.amount_format);
      String str4 = receiptSummary.getNewSubsidy();
      String str5 = String.format(string2, Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(str4))}, 1));
      textView10.setText(str5);
    } else {
      ViewUtils.hideViews(textView10, textView11);
    }
    if (!TextUtils.isEmpty(receiptSummary.getTotalSubsidy())) {
      String string3 = getString(R.string.amount_format);
      String str6 = receiptSummary.getTotalSubsidy();
      String str7 = String.format(string3, Arrays.copyOf(new Object[]{Double.valueOf(Double.parseDouble(str6))}, 1));
      textView12.setText(str7);
    } else {
      ViewUtils.hideViews(textView12, textView13);
    }
    // Bill amount and amount debited are formatted directly with no emptiness check, so whenever a
    // summary is present both are shown.
    String string4 = getString(R.string.amount_format);
    String str8 = String.format(string4, Arrays.copyOf(new Object[]{Double.valueOf(receiptSummary.getBillAmount())}, 1));
    textView14.setText(str8);
    String string5 = getString(R.string.amount_format);
    String str9 = String.format(string5, Arrays.copyOf(new Object[]{Double.valueOf(receiptSummary.getAmountDebited())}, 1));
    textView15.setText(str9);
    textView16.setText(receiptSummary.getCardType());
  }

  /**
   * Capture comes before dismiss because captureScreen reads the dialog's window; the dialog
   * closes whether or not the file was saved and shared.
   */
  private static final void onShareClick(ReceiptDialogFragment this$0, AlertDialog dialog, View view) {
    Logger.log("Share Receipt");
    // The name is fixed, so each share overwrites the previous image in the Screenshots folder.
    final File fileSaveBitmap = this$0.saveBitmap(this$0.captureScreen(), "Sample.png");
    if (fileSaveBitmap != null) {
      this$0.shareFile(fileSaveBitmap);
    }
    dialog.dismiss();
  }

  private static final void onDoneClick(AlertDialog dialog, View view) {
    Logger.log("Done");
    dialog.dismiss();
  }

  /**
   * Map from Integer keys to views; created in the constructor and cleared in onDestroyView
   * through clearViews.
   */
  public Map<Integer, View> viewCache;
}
