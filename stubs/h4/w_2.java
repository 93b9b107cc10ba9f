// Stand-in for the Play-services fused location client: the last location is the GPS provider's
// last fix (else the network's), or null.
package h4;

import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import s3.l0_2;

public final class w_2 {
    public final l0_2 client;

    public w_2(l0_2 client) {
        this.client = client;
    }

    public void M(l4.c_2 request, q0_2 callback) {
        Location last = null;
        try {
            last = client.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = client.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException noPermission) {
        }
        if (last != null && last.getElapsedRealtimeNanos() > 0
                && (SystemClock.elapsedRealtimeNanos() - last.getElapsedRealtimeNanos()) / 1_000_000 > request.maxAgeMs) {
            last = null;
        }
        callback.a(last);
    }
}
