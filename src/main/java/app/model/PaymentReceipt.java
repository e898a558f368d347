package app.model;

import h5.c_2;
import java.io.Serializable;

/**
 * One payment receipt. Only amount is numeric. Collection date, month, year and the three subsidy
 * values are kept as text, so any arithmetic on subsidies needs parsing first.
 */
public final class PaymentReceipt implements Serializable {
    @c_2("AMOUNT")
    private double amount;
    @c_2("BNAME")
    private String bankName;
    @c_2("REMARKS")
    private String remarks;
    @c_2("COLLDT")
    private String collectionDate;
    @c_2("CNAME")
    private String consumerName;
    @c_2("CUSCODE")
    private String cusCode;
    @c_2("MON")
    private String month;
    @c_2("NEWSUBSIDY")
    private String newSubsidy;
    @c_2("OLDSUBSIDY")
    private String oldSubsidy;
    @c_2("TRACKID")
    private String trackId;
    @c_2("RECEIPTNO")
    private String receiptNo;
    @c_2("SUBSIDY")
    private String subsidy;
    @c_2("YEAR")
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

    /**
     * Month and year are separate strings, and nothing here combines or validates them.
     */
    public final String getYear() {
        return this.year;
    }
}
