// Stand-in for the GoogleMap delegate: keeps the camera (target, zoom, tilt, bearing).
package n4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    public final d_2 uiSettings = new d_2();
    public int markers;

    /** Clears the map. */
    public void Z1() throws RemoteException {
        markers = 0;
    }

    public CameraPosition v2() throws RemoteException {
        return camera;
    }

    public void w1(a4.b_2 update) throws RemoteException {
        camera = update.applyTo(camera);
    }
}
