/*
 * Holds one receipt summary as Gson reads it from JSON keys written as spaced, mixed-case labels.
 * The two amounts are doubles and read 0.0 when absent. Every other value, including the subsidy
 * figures and dates, stays a string that reads null when absent, and the getters only return
 * stored values.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public final class ReceiptSummary implements Serializable {
    /**
     * Keys with spaces and capitals must match the sent text character for character, including
     * case, or the field stays at its default.
     */
    @SerializedName("Amount debited")
    private double amountDebited;
    @SerializedName("Bank transaction no")
    private String bankTxnNo;
    @SerializedName("Bill Amount")
    private double billAmount;
    /**
     * Keep this key exactly as written; any change to its spelling would leave billMonYear null.
     */
    @SerializedName("Bill mon/tear")
    private String billMonYear;
    @SerializedName("Card type")
    private String cardType;
    @SerializedName("Name")
    private String name;
    @SerializedName("newsubsidy")
    private String newSubsidy;
    @SerializedName("oldsubsidy")
    private String oldSubsidy;
    @SerializedName("Receipt date")
    private String receiptDate;
    @SerializedName("Receiptno")
    private String receiptNo;
    @SerializedName("Service no")
    private String serviceNo;
    @SerializedName("totalsubsidy")
    private String totalSubsidy;

    public final double getAmountDebited() {
        return this.amountDebited;
    }

    public final double getBillAmount() {
        return this.billAmount;
    }

    public final String getBillMonYear() {
        return this.billMonYear;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final String getName() {
        return this.name;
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

    public final String getServiceNo() {
        return this.serviceNo;
    }

    public final String getTotalSubsidy() {
        return this.totalSubsidy;
    }

    public final String getBankTxnNo() {
        return this.bankTxnNo;
    }
}
