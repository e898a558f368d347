/*
 * Builds the location client for the API framework: a returns a LocationClient bound to the given
 * looper, connection callbacks and client config.
 */
package location;

import android.content.Context;
import android.os.Looper;

import clientapi.ClientConfig;

import locationbase.LocationClient;

final class LocationClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {

  @Override
  public final com.google.android.gms.common.api.a_2.f_2 a(Context context, Looper looper, ClientConfig clientConfig, Object options,
      com.google.android.gms.common.api.f_2.a_2 connectionCallbacks, com.google.android.gms.common.api.f_2.b_2 failedListener) {
    // The options argument is not used, and the client is registered under the fixed name
    // locationServices.
    return new LocationClient(context, looper, connectionCallbacks, failedListener, "locationServices", clientConfig);
  }
}
