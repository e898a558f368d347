package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Local stub implementation contract for marker delegate methods.
 */
public abstract class MarkerStub extends RemoteStub implements MarkerDelegate {

    /**
     * Resolves a local delegate if present, otherwise returns a transport proxy.
     */
    public static MarkerDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocalInterface instanceof MarkerDelegate) {
            return (MarkerDelegate) queryLocalInterface;
        }
        return new MarkerProxy(iBinder);
    }

    protected MarkerStub() {
        super(null);
    }
}
