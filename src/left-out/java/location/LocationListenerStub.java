/*
 * Turns incoming binder transactions into onLocationChanged calls on a subclass, and asInterface
 * gives callers a LocationListener2 for any binder.
 */
package location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import locationbase.BinderStub;
import locationbase.ParcelCodec;

public abstract class LocationListenerStub extends BinderStub implements LocationListener2 {

    public static LocationListener2 asInterface(IBinder iBinder) {
        // A binder living in the same process hands back its own listener object here, so calls
        // skip parceling; a null binder fails on this call.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if (queryLocalInterface instanceof LocationListener2) {
            return (LocationListener2) queryLocalInterface;
        }
        return new LocationListenerProxy(iBinder);
    }

    // Transaction code 1 carries a location update; other codes are not handled here.
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The Location is unparceled with Location.CREATOR before the subclass receives it.
        onLocationChanged(ParcelCodec.readParcelable(data, Location.CREATOR));
        return true;
    }

    protected LocationListenerStub() {
        super(null);
    }
}
