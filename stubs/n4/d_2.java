// Stand-in for the maps UiSettings delegate.
package n4;

import android.os.RemoteException;

public final class d_2 {
    public boolean compassEnabled = true;
    public boolean zoomControlsEnabled = true;

    /** The map's own compass off (the app draws its own). */
    public void h2() throws RemoteException {
        compassEnabled = false;
    }

    /** The zoom buttons off. */
    public void J0() throws RemoteException {
        zoomControlsEnabled = false;
    }
}
