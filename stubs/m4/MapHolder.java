// Stand-in for the map view delegate: holds the created map and hands it to ready callbacks.
package m4;

import android.os.RemoteException;

import c4.kz0;

public final class MapHolder {
    public final kz0 map = new kz0(new n4.b_2());

    public void s3(e_2 callback) throws RemoteException {
        callback.a(map);
    }
}
