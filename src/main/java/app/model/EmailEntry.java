/*
 * Holds one email address from key "emailid"; as a BaseResponse, each entry also carries its own
 * status fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public final class EmailEntry extends BaseResponse {
    @SerializedName("emailid")
    private String email;

    public final String getEmail() {
        return this.email;
    }
}
