/*
 * Wraps the PendingBill list sent under key "mapp" with the inherited status fields; the list is
 * null if that key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class BillListResponse extends BaseResponse {
    @SerializedName("mapp")
    private List<PendingBill> bills;

    public final List<PendingBill> getBills() {
        return this.bills;
    }
}
