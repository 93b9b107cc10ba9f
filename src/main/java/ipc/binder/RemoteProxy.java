/*
 * Client-side counterpart of RemoteBinder that holds a remote IBinder and its descriptor. A caller
 * takes a parcel from createRequestParcel, writes the arguments and passes it to transact.
 * transact makes a blocking call, always recycles the request, and returns the reply, which the
 * caller then owns and must recycle.
 */
package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public RemoteProxy(IBinder remote, String descriptor) {
        this.binder = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            // Rethrows any exception that the remote side wrote at the head of the reply.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // The caller never receives the reply in this case, so it is recycled here before the
            // exception is rethrown.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final IBinder binder;
    public final String descriptor;
}
