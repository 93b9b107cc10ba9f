/*
 * Service-side Binder base that registers itself under a descriptor and routes incoming calls to
 * dispatchTransaction, which subclasses override. The base version returns false, so an unhandled
 * code reports failure to the caller.
 */
package ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinder extends Binder implements IInterface {
    public RemoteBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION (0x00ffffff) are system calls such as ping or dump
        // that Binder handles itself. Those it does not handle still fall through to dispatch.
        if (code > 0x00ffffff) {  // system object
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Throws SecurityException unless the parcel starts with this interface's token,
            // before any argument is read.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
