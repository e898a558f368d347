/*
 * Holds the UserProfile Gson reads from "profile"; null if absent.
 */
package app.complaint.model;

import com.google.gson.annotations.SerializedName;

internal class ProfileResponse {

  @SerializedName("profile")
  var profile: UserProfile? = null
    private set
}
