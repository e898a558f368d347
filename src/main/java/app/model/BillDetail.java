/*
 * Models one bill record read from JSON, with dates, receipt and meter text plus numeric charges,
 * and lets it travel between Android components as a Parcelable. writeToParcel and
 * BillDetailCreator.createFromParcel form a pair that must write and read the nineteen fields in
 * one identical order. The creator passes the values straight into the protected constructor in
 * that same order. getNetAmount derives a payable figure from three of the stored amounts.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class BillDetail implements Parcelable {
    @SerializedName("ADJUST_AMT")
    private final double adjustAmount;
    @SerializedName("ADVANCE_AMT")
    private final double advanceAmount;
    @SerializedName("FC")
    private final double fc;
    @SerializedName("COLL_DATE")
    private final String collDate;
    @SerializedName("COLL_AMT")
    private final double collAmount;
    @SerializedName("ETAX")
    private final double etax;
    @SerializedName("CONSUNIT")
    private final double consumedUnits;
    @SerializedName("DUEDATE")
    private final String dueDate;
    @SerializedName("END_METER_READING")
    private final String endMeterReading;
    @SerializedName("ID")
    private final String id;
    @SerializedName("PAY_MODE")
    private final String payMode;
    @SerializedName("PFP")
    private final double pfp;
    @SerializedName("MDP")
    private final double mdp;
    @SerializedName("METER_STATUS")
    private final String meterStatus;
    @SerializedName("RECEIPT_NO")
    private final String receiptNo;
    @SerializedName("REGION_CODE")
    private final String regionCode;
    @SerializedName("READING_DATE")
    private final String readingDate;
    @SerializedName("TOTAL_ASS_AMT")
    private final double totalAssAmount;
    @SerializedName("WD")
    private final double wd;

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<BillDetail> CREATOR = new BillDetailCreator();

    public static final class BillDetailCreator implements Creator<BillDetail> {
        @Override
        public final BillDetail createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in constructor-parameter
            // order: five strings, a double, three strings, six doubles, a string, then three
            // doubles. This matches writeToParcel exactly; moving any argument shifts every later
            // read onto the wrong value.
            return new BillDetail(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
        }

        @Override
        public final BillDetail[] newArray(int i) {
            return new BillDetail[i];
        }
    }

    /**
     * Not public, so outside this package instances come only from Gson or the creator; the
     * parameter order is the parcel order.
     */
    protected BillDetail(String id, String receiptNo, String regionCode, String meterStatus, String endMeterReading, double consumedUnits, String payMode, String dueDate, String collDate, double collAmount, double mdp, double fc, double pfp, double wd, double advanceAmount, String readingDate, double adjustAmount, double totalAssAmount, double etax) {
        this.id = id;
        this.receiptNo = receiptNo;
        this.regionCode = regionCode;
        this.meterStatus = meterStatus;
        this.endMeterReading = endMeterReading;
        this.consumedUnits = consumedUnits;
        this.payMode = payMode;
        this.dueDate = dueDate;
        this.collDate = collDate;
        this.collAmount = collAmount;
        this.mdp = mdp;
        this.fc = fc;
        this.pfp = pfp;
        this.wd = wd;
        this.advanceAmount = advanceAmount;
        this.readingDate = readingDate;
        this.adjustAmount = adjustAmount;
        this.totalAssAmount = totalAssAmount;
        this.etax = etax;
    }

    public final double getConsumedUnits() {
        return this.consumedUnits;
    }

    public final String getDueDate() {
        return this.dueDate;
    }

    public final String getCollDate() {
        return this.collDate;
    }

    public final String getReadingDate() {
        return this.readingDate;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final String getReceiptNo() {
        return this.receiptNo;
    }

    /**
     * Subtracts the adjustment and the advance from the total assessed amount: 1500.0 - 200.0 -
     * 100.0 gives 1200.0. The result goes negative when the two deductions exceed the total, and
     * other charges such as etax are not part of this figure.
     */
    public final double getNetAmount() {
        return (this.totalAssAmount - this.adjustAmount) - this.advanceAmount;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here defines the parcel layout that createFromParcel reads back, so
        // change both together.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.receiptNo);
        out.writeString(this.regionCode);
        out.writeString(this.meterStatus);
        out.writeString(this.endMeterReading);
        out.writeDouble(this.consumedUnits);
        out.writeString(this.payMode);
        out.writeString(this.dueDate);
        out.writeString(this.collDate);
        out.writeDouble(this.collAmount);
        out.writeDouble(this.mdp);
        out.writeDouble(this.fc);
        out.writeDouble(this.pfp);
        out.writeDouble(this.wd);
        out.writeDouble(this.advanceAmount);
        out.writeString(this.readingDate);
        out.writeDouble(this.adjustAmount);
        out.writeDouble(this.totalAssAmount);
        out.writeDouble(this.etax);
    }
}
