/*
 * Builds the sign-in client for the public sign-in API from the SignInOptions given.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import gmsinternal.ClientSettings;

import signininternal.SignInClientImpl;

final class SignInClientBuilder
  extends Api.AbstractClientBuilder
{
  @Override
  public final Api.Client buildClient(Context paramContext, Looper paramLooper, ClientSettings paramClientSettings, Object paramObject, GoogleApiClient.ConnectionCallbacks paramConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener paramOnConnectionFailedListener)
  {
    paramObject = (SignInOptions)paramObject;
    // A null options argument falls back to SignInOptions.DEFAULT, so the client never gets null
    // options.
    if (paramObject == null) {
      paramObject = SignInOptions.DEFAULT;
    }
    // Passes true where InternalSignInClientBuilder passes false, along with the options object
    // itself.
    return new SignInClientImpl(paramContext, paramLooper, true, paramClientSettings, (SignInOptions)paramObject, paramConnectionCallbacks, paramOnConnectionFailedListener);
  }
}
