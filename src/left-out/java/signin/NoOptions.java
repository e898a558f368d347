/*
 * Options type that keys the internal sign-in API and its client builder.
 */
package signin;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;

public final class NoOptions
  implements Api.ApiOptions
{
  public static Bundle getBundle()
  {
    throw new NoSuchMethodError();
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    throw new NoSuchMethodError();
  }
  
  @Override
  public final int hashCode()
  {
    throw new NoSuchMethodError();
  }
}
