package app.model;

import h5.c_2;
import java.util.List;

/**
 * Pending bills come under "mapp". The list is never defaulted, so it may be null.
 */
public final class BillListResponse extends BaseResponse {
    @c_2("mapp")
    private List<PendingBill> bills;

    public final List<PendingBill> getBills() {
        return this.bills;
    }
}
