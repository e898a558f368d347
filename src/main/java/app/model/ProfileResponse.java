/*
 * Wraps the ProfileDetail list sent under "editprofiledetail" with the inherited status fields;
 * the list is null if that key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class ProfileResponse extends BaseResponse {
    @SerializedName("editprofiledetail")
    private List<ProfileDetail> profileDetails;

    public final List<ProfileDetail> getProfileDetails() {
        return this.profileDetails;
    }
}
