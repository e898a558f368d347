/*
 * Wraps the UsageDetail list sent under "transstatus" with the inherited status fields; the list
 * is null if that key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class UsageListResponse extends BaseResponse {
    @SerializedName("transstatus")
    private List<UsageDetail> usages;

    public final List<UsageDetail> getUsages() {
        return this.usages;
    }
}
