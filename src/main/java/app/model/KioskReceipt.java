package app.model;

import h5.c_2;
import java.io.Serializable;

/**
 * Kiosk form of a receipt. billAmount is the only number, and receiptDate comes from the "tdate"
 * key. monYear is one combined string, and the subsidies stay text.
 */
public final class KioskReceipt implements Serializable {
    @c_2("cname")
    private String consumerName;
    @c_2("billamt")
    private double billAmount;
    @c_2("cuscode")
    private String cusCode;
    @c_2("monyear")
    private String monYear;
    @c_2("newsubsidy")
    private String newSubsidy;
    @c_2("oldsubsidy")
    private String oldSubsidy;
    @c_2("receiptNo")
    private String receiptNo;
    @c_2("tdate")
    private String receiptDate;
    @c_2("kioskNo")
    private String kioskNo;
    @c_2("totalsubsidy")
    private String totalSubsidy;
    @c_2("tranno")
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
