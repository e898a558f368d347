/*
 * Wraps the EmailEntry list sent under "uemaildetail" with the inherited status fields; the list
 * is null if the key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class EmailListResponse extends BaseResponse {
    @SerializedName("uemaildetail")
    private List<EmailEntry> emailDetails;

    public final List<EmailEntry> getEmailDetails() {
        return this.emailDetails;
    }
}
