// Stand-in for the Play-services RuntimeRemoteException: a remote failure rethrown unchecked.
package c4;

import android.os.RemoteException;

public final class ke2 extends RuntimeException {
    public ke2(RemoteException cause) {
        super(cause);
    }
}
