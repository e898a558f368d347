package app.model;

import h5.c_2;
import java.io.Serializable;

/**
 * Receipt summary. amountDebited and billAmount are separate doubles and may differ, while
 * subsidies and dates are text. The annotation strings contain spaces and a slash, including "Bill
 * mon/tear", and are kept exactly as written.
 */
public final class ReceiptSummary implements Serializable {
    @c_2("Amount debited")
    private double amountDebited;
    @c_2("Bank transaction no")
    private String bankTxnNo;
    @c_2("Bill Amount")
    private double billAmount;
    @c_2("Bill mon/tear")
    private String billMonYear;
    @c_2("Card type")
    private String cardType;
    @c_2("Name")
    private String name;
    @c_2("newsubsidy")
    private String newSubsidy;
    @c_2("oldsubsidy")
    private String oldSubsidy;
    @c_2("Receipt date")
    private String receiptDate;
    @c_2("Receiptno")
    private String receiptNo;
    @c_2("Service no")
    private String serviceNo;
    @c_2("totalsubsidy")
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
