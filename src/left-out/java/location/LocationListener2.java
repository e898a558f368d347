/*
 * Callback contract for receiving location updates through a binder interface.
 */
package location;

import android.location.Location;
import android.os.IInterface;

public interface LocationListener2 extends IInterface {
    void onLocationChanged(Location location);
}
