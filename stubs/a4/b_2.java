// Stand-in for the maps object wrapper around a camera change: a whole camera position, or a new
// target that keeps zoom, tilt and bearing.
package a4;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
    public final CameraPosition position;
    public final LatLng target;

    public b_2(CameraPosition position, LatLng target) {
        this.position = position;
        this.target = target;
    }

    public CameraPosition applyTo(CameraPosition camera) {
        if (position != null) {
            return position;
        }
        return new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
    }
}
