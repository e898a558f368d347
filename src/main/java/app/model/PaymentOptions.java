package app.model;

import h5.c_2;
import java.util.List;

/**
 * One bank list per payment kind. None of the four lists is initialised, so each stays null unless
 * assigned.
 */
public final class PaymentOptions extends BaseResponse {
    @c_2("Credit")
    private List<BankInfo> credit;
    @c_2("Debit")
    private List<BankInfo> debit;
    @c_2("Net")
    private List<BankInfo> net;
    @c_2("Upi")
    private List<BankInfo> upi;

    public final List<BankInfo> getCredit() {
        return this.credit;
    }

    public final List<BankInfo> getDebit() {
        return this.debit;
    }

    public final List<BankInfo> getNet() {
        return this.net;
    }

    public final List<BankInfo> getUpi() {
        return this.upi;
    }
}
