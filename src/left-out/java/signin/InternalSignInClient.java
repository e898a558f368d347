/*
 * Play services client interface extended with sign-in callbacks and a connect call.
 */
package signin;

import com.google.android.gms.common.api.Api;

public abstract interface InternalSignInClient
  extends Api.Client
{
  public abstract void setCallbacks(signininternal.SignInCallbacks paramSignInCallbacks);
  
  public abstract void connect();
}
