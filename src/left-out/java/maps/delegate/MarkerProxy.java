/*
 * Sends marker queries across a binder. Each method builds a request stamped with the interface
 * token, transacts it under a fixed code, reads one value from the reply and then recycles the
 * reply. transact has already recycled the request and rethrown any remote exception.
 */
package maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Transport proxy for marker delegate calls.
 */
public final class MarkerProxy extends RemoteProxy implements MarkerDelegate {
    MarkerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override // maps.delegate.MarkerDelegate
    public final int getZIndex() throws RemoteException {
        // Only the reply is recycled here, because transact recycles the request itself.
        Parcel transaction = transact(17, obtainRequestParcel());
        int readInt = transaction.readInt();
        transaction.recycle();
        return readInt;
    }

    @Override // maps.delegate.MarkerDelegate
    public final LatLng getPosition() throws RemoteException {
        Parcel transaction = transact(4, obtainRequestParcel());
        // The reply must stay live until the LatLng has been read out through its creator.
        LatLng latLng = ParcelHelper.readParcelable(transaction, LatLng.CREATOR);
        transaction.recycle();
        return latLng;
    }

    @Override // maps.delegate.MarkerDelegate
    public final boolean isSameMarker(MarkerDelegate markerDelegate) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        // The other marker goes across as a binder reference, which the remote side compares.
        ParcelHelper.writeStrongInterface(obtainRequestParcel, markerDelegate);
        Parcel transaction = transact(16, obtainRequestParcel);
        boolean readBoolean = ParcelHelper.readBoolean(transaction);
        transaction.recycle();
        return readBoolean;
    }
}
