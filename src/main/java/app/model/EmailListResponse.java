package app.model;

import h5.c_2;
import java.util.List;

/**
 * Entries come under "uemaildetail". The list is never defaulted and may be null.
 */
public final class EmailListResponse extends BaseResponse {
    @c_2("uemaildetail")
    private List<EmailEntry> emailDetails;

    public final List<EmailEntry> getEmailDetails() {
        return this.emailDetails;
    }
}
