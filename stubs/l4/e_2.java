// Stand-in for the Play-services location listener.
package l4;

import android.location.Location;

public interface e_2 {
    void onLocationChanged(Location location);
}
