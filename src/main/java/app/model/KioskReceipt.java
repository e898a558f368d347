/*
 * Holds one receipt record, filled by Gson through the annotated keys and read back only through
 * getters. Only the bill amount is numeric. Subsidy figures, dates, month-year and identifiers
 * arrive and stay as strings, so any arithmetic or date handling on them happens outside this
 * class.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class KioskReceipt implements Serializable {
    @SerializedName("cname")
    private String consumerName;
    /**
     * A primitive, so a missing "billamt" key reads as 0.0 rather than null.
     */
    @SerializedName("billamt")
    private double billAmount;
    @SerializedName("cuscode")
    private String cusCode;
    @SerializedName("monyear")
    private String monYear;
    @SerializedName("newsubsidy")
    private String newSubsidy;
    @SerializedName("oldsubsidy")
    private String oldSubsidy;
    @SerializedName("receiptNo")
    private String receiptNo;
    /**
     * The getter is getReceiptDate while the JSON key is "tdate"; renaming the field leaves the
     * key unchanged.
     */
    @SerializedName("tdate")
    private String receiptDate;
    @SerializedName("kioskNo")
    private String kioskNo;
    @SerializedName("totalsubsidy")
    private String totalSubsidy;
    @SerializedName("tranno")
    private String tranNo;

    public final double getBillAmount() {
        return this.billAmount;
    }

    public final String getMonYear() {
        return this.monYear;
    }

    public final String getKioskNo() {
        return this.kioskNo;
    }

    public final String getConsumerName() {
        return this.consumerName;
    }

    public final String getNewSubsidy() {
        return this.newSubsidy;
    }

    public final String getOldSubsidy() {
        return this.oldSubsidy;
    }

    public final String getReceiptDate() {
        return this.receiptDate;
    }

    public final String getReceiptNo() {
        return this.receiptNo;
    }

    public final String getCusCode() {
        return this.cusCode;
    }

    public final String getTotalSubsidy() {
        return this.totalSubsidy;
    }

    public final String getTranNo() {
        return this.tranNo;
    }
}
