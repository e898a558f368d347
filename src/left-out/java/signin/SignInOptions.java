/*
 * Options for the public sign-in API. Every field is fixed at its default by the constructor, so
 * each instance, including DEFAULT, holds the same values. equals and hashCode work on those
 * defaults alone.
 */
package signin;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;

import gmsinternal.Objects;

public final class SignInOptions
  implements Api.ApiOptions
{
  /**
   * Used by SignInClientBuilder when no options are given.
   */
  @RecentlyNonNull
  public static final SignInOptions DEFAULT;
  private final boolean forceCodeForRefreshToken;
  private final boolean requestServerAuthCode;
  private final String serverClientId;
  private final boolean requestIdToken;
  private final boolean requestProfile;
  private final String accountName;
  private final String hostedDomain;
  private final Long expirationTime;
  private final Long expirationTimeSecs;

  static
  {
    new Builder();
    // Made once when the class loads, after the Builder line above.
    DEFAULT = new SignInOptions(false, false, null, false, null, null, false, null, null);
  }
  
  // The arguments are ignored; every option keeps its default value.
  private SignInOptions(boolean paramBoolean1, boolean paramBoolean2, String paramString1, boolean paramBoolean3, String paramString2, String paramString3, boolean paramBoolean4, Long paramLong1, Long paramLong2)
  {
    forceCodeForRefreshToken = false;
    requestServerAuthCode = false;
    serverClientId = null;
    requestIdToken = false;
    requestProfile = false;
    accountName = null;
    hostedDomain = null;
    expirationTime = null;
    expirationTimeSecs = null;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    // Same object is equal without any further check.
    if (paramObject == this) {
      return true;
    }
    // Anything that is not a SignInOptions, null included, is unequal.
    if (!(paramObject instanceof SignInOptions)) {
      return false;
    }
    paramObject = (SignInOptions)paramObject;
    // Each pair compared is null against null, so any two SignInOptions are equal.
    return (Objects.equal(null, null)) && (Objects.equal(null, null)) && (Objects.equal(null, null)) && (Objects.equal(null, null)) && (Objects.equal(null, null));
  }
  
  @Override
  public final int hashCode()
  {
    // Hashes a fixed array of the default values, so every instance has the same hash, which
    // agrees with equals.
    return Objects.hashCode(new Object[] { Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null });
  }
  
  public static final class Builder {}
}
