/*
 * Holds the binder that bitmap-descriptor factory calls travel over, tagged with the remote
 * interface descriptor.
 */
package maps.delegate;

import android.os.IBinder;

/**
 * Transport proxy for bitmap-descriptor factory methods.
 */
public final class BitmapDescriptorFactoryProxy extends RemoteProxy implements BitmapDescriptorFactoryDelegate {
    BitmapDescriptorFactoryProxy(IBinder iBinder) {
        // obtainRequestParcel stamps every request with this descriptor.
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }
}
