/*
 * Holds the two sign-in Api definitions. The public api pairs SignInClientBuilder with
 * SignInOptions, and the internal api pairs InternalSignInClientBuilder with NoOptions. Each api
 * has its own ClientKey, so clients of the two APIs stay apart.
 */
package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignIn
{
  private static final Api.ClientKey<signininternal.SignInClientImpl> clientKey = new Api.ClientKey();
  private static final Api.ClientKey<signininternal.SignInClientImpl> internalClientKey = new Api.ClientKey();
  public static final Api.AbstractClientBuilder<signininternal.SignInClientImpl, SignInOptions> clientBuilder = new SignInClientBuilder();
  private static final Api.AbstractClientBuilder<signininternal.SignInClientImpl, NoOptions> internalClientBuilder = new InternalSignInClientBuilder();
  private static final Scope profileScope = new Scope("profile");
  private static final Scope emailScope = new Scope("email");
  /**
   * Static fields initialise in declaration order, so the builders and keys above already exist
   * when these Api objects are made.
   */
  public static final Api<SignInOptions> api = new Api("SignIn.API", clientBuilder, clientKey);
  private static final Api<NoOptions> internalApi = new Api("SignIn.INTERNAL_API", internalClientBuilder, internalClientKey);
}
