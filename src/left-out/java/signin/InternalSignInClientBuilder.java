/*
 * Builds the sign-in client for the internal sign-in API.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import gmsinternal.ClientSettings;

import signininternal.SignInClientImpl;

final class InternalSignInClientBuilder
  extends Api.AbstractClientBuilder
{
  @Override
  public final Api.Client buildClient(Context paramContext, Looper paramLooper, ClientSettings paramClientSettings, Object paramObject, GoogleApiClient.ConnectionCallbacks paramConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener paramOnConnectionFailedListener)
  {
    // The cast throws ClassCastException for any options object other than NoOptions.
    NoOptions options = (NoOptions)paramObject;
    // Passes false where SignInClientBuilder passes true, and takes its bundle from
    // NoOptions.getBundle rather than from the options argument.
    return new SignInClientImpl(paramContext, paramLooper, false, paramClientSettings, NoOptions.getBundle(), paramConnectionCallbacks, paramOnConnectionFailedListener);
  }
}
