// Stand-in for the maps camera update factory delegate.
package n4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class a_2 {
    public a4.b_2 Z0(CameraPosition position) throws RemoteException {
        return new a4.b_2(position, null);
    }

    public a4.b_2 t1(LatLng target) throws RemoteException {
        return new a4.b_2(null, target);
    }
}
