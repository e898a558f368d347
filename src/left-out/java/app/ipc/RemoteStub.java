/*
 * Server-side Binder base that registers itself under a descriptor. Each incoming transaction is
 * passed to onCustomTransact, which subclasses override to decode their own calls.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

@SuppressWarnings("unused")
public class RemoteStub extends Binder implements IInterface {

    protected RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user range go to the framework first; unhandled ones fall through.
        if (code <= 16777215) {
            // enforceInterface consumes the interface token, so onCustomTransact reads data from
            // just after it. A different descriptor makes this call throw.
            data.enforceInterface(this.getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return onCustomTransact(code, data, reply, flags);
    }

    /**
     * The default returns false, which reports every code as unhandled.
     */
    protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
