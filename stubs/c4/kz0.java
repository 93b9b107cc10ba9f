// Stand-in for GoogleMap (no map renderer runs here): `o` is its delegate (n4.b_2), which keeps
// the camera; `a()` its UI settings; `b(update)` moves the camera.
package c4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class kz0 {
    public final Object o;
    public rv settings;

    public kz0(n4.b_2 delegate) {
        o = delegate;
    }

    public rv a() {
        if (settings == null) {
            settings = new rv(((n4.b_2) o).uiSettings);
        }
        return settings;
    }

    public void b(s3.i0_2 update) {
        try {
            ((n4.b_2) o).w1(update.a);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
