package app.model;

import h5.c_2;
import java.util.List;

/**
 * Details come as a list under "editprofiledetail". The list is never defaulted and may be null or
 * empty.
 */
public final class ProfileResponse extends BaseResponse {
    @c_2("editprofiledetail")
    private List<ProfileDetail> profileDetails;

    public final List<ProfileDetail> getProfileDetails() {
        return this.profileDetails;
    }
}
