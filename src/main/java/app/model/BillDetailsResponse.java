package app.model;

import h5.c_2;
import java.util.List;

/**
 * Bill lines come under "billdetails". The list is never defaulted, so it may be null.
 */
public final class BillDetailsResponse extends BaseResponse {
    @c_2("billdetails")
    private List<BillDetail> billDetails;

    public final List<BillDetail> getBillDetails() {
        return this.billDetails;
    }
}
