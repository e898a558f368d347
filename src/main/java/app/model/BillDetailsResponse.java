/*
 * Wraps the BillDetail list from key "billdetails" with the inherited status fields; the list is
 * null if the key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class BillDetailsResponse extends BaseResponse {
    @SerializedName("billdetails")
    private List<BillDetail> billDetails;

    public final List<BillDetail> getBillDetails() {
        return this.billDetails;
    }
}
