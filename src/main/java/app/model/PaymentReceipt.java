/*
 * Holds one payment receipt row as Gson reads it from upper-case JSON keys, and exposes each value
 * through a getter with no other logic. The amount is the only number. Month and year come as two
 * separate strings, and the subsidy fields, collection date and remarks are kept as text.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class PaymentReceipt implements Serializable {
    /**
     * A primitive, so a missing "AMOUNT" key reads as 0.0, not null.
     */
    @SerializedName("AMOUNT")
    private double amount;
    @SerializedName("BNAME")
    private String bankName;
    /**
     * Remarks has its own key "REMARKS", distinct from the inherited "message" status field.
     */
    @SerializedName("REMARKS")
    private String remarks;
    @SerializedName("COLLDT")
    private String collectionDate;
    @SerializedName("CNAME")
    private String consumerName;
    @SerializedName("CUSCODE")
    private String cusCode;
    /**
     * Month and year are stored separately, under "MON" and "YEAR"; nothing here combines them.
     */
    @SerializedName("MON")
    private String month;
    @SerializedName("NEWSUBSIDY")
    private String newSubsidy;
    @SerializedName("OLDSUBSIDY")
    private String oldSubsidy;
    @SerializedName("TRACKID")
    private String trackId;
    @SerializedName("RECEIPTNO")
    private String receiptNo;
    @SerializedName("SUBSIDY")
    private String subsidy;
    @SerializedName("YEAR")
    private String year;

    public final double getAmount() {
        return this.amount;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final String getConsumerName() {
        return this.consumerName;
    }

    public final String getCollectionDate() {
        return this.collectionDate;
    }

    public final String getMonth() {
        return this.month;
    }

    public final String getNewSubsidy() {
        return this.newSubsidy;
    }

    public final String getOldSubsidy() {
        return this.oldSubsidy;
    }

    public final String getReceiptNo() {
        return this.receiptNo;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    public final String getCusCode() {
        return this.cusCode;
    }

    public final String getSubsidy() {
        return this.subsidy;
    }

    public final String getTrackId() {
        return this.trackId;
    }

    public final String getYear() {
        return this.year;
    }
}
