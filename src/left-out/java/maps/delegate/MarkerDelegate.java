package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Remote marker operations exposed by Google Maps delegate.
 */
public interface MarkerDelegate extends IInterface {
    /**
     * Returns the marker Z-index.
     */
    int getZIndex() throws RemoteException;

    /**
     * Returns current marker geographic position.
     */
    LatLng getPosition() throws RemoteException;

    /**
     * Checks whether two remote marker handles represent the same marker.
     */
    boolean isSameMarker(MarkerDelegate markerDelegate) throws RemoteException;
}
