package maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Lightweight proxy wrapper used by Google Maps parcelable communication.
 * It serializes method calls over a {@link IBinder} transport.
 */
public class RemoteProxy implements IInterface {

    /**
     * Underlying binder transport used to send remote calls.
     */
    private final IBinder binder;

    /**
     * Interface descriptor advertised by the remote stub.
     */
    private final String descriptor;

    protected RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * Runs a non-void remote call and returns the raw reply parcel.
     */
    protected final Parcel transact(int requestId, Parcel dataParcel) throws RemoteException {
        Parcel replyParcel = Parcel.obtain();
        try {
            this.binder.transact(requestId, dataParcel, replyParcel, 0);
            replyParcel.readException();
            return replyParcel;
        } catch (RuntimeException runtimeException) {
            replyParcel.recycle();
            throw runtimeException;
        } finally {
            dataParcel.recycle();
        }
    }

    /**
     * Runs a remote call that does not produce a return value.
     */
    protected final void transactVoid(int requestId, Parcel dataParcel) throws RemoteException {
        Parcel replyParcel = Parcel.obtain();
        try {
            this.binder.transact(requestId, dataParcel, replyParcel, 0);
            replyParcel.readException();
        } finally {
            dataParcel.recycle();
            replyParcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    /**
     * Creates a request parcel and writes the interface token required by stubs.
     */
    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
