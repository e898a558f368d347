package app.model;

import h5.c_2;
import java.util.List;

/**
 * Usage records come under "transstatus". The list is never defaulted, so it may be null.
 */
public final class UsageListResponse extends BaseResponse {
    @c_2("transstatus")
    private List<UsageDetail> usages;

    public final List<UsageDetail> getUsages() {
        return this.usages;
    }
}
