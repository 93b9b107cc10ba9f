// Stand-in for the Play-services API client: it hands on to Android's LocationManager. Connecting
// calls the connection callbacks back; calls run at once; location updates register with the GPS
// provider and forward each fix to their listener.
package s3;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import r3.PendingCall;
import r3.e_2;

public final class l0_2 extends e_2 {
    public final Context context;
    public final LocationManager locationManager;
    public final List<GoogleApiClient.ConnectionCallbacks> connectionCallbacks;
    public final List<GoogleApiClient.OnConnectionFailedListener> failureListeners;
    public final Set<r3.a_2> apis;
    public final Map<com.google.android.gms.location.LocationListener, LocationListener> updates = new HashMap<>();
    public e1_2 r;

    public l0_2(Context context, List<GoogleApiClient.ConnectionCallbacks> connectionCallbacks,
                List<GoogleApiClient.OnConnectionFailedListener> failureListeners,
                Set<r3.a_2> apis) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.connectionCallbacks = new ArrayList<>(connectionCallbacks);
        this.failureListeners = new ArrayList<>(failureListeners);
        this.apis = apis;
    }

    /** Connects: the callbacks hear of it, or the failure listeners when there is no location. */
    public void d() {
        if (locationManager == null) {
            for (GoogleApiClient.OnConnectionFailedListener listener : failureListeners) {
                listener.onConnectionFailed(new ConnectionResult(1));
            }
            return;
        }
        r = new e1_2();
        // Callbacks run at once on the caller's thread, before d() returns, unlike Play services,
        // whose connect returns first and reports the connection later.
        for (GoogleApiClient.ConnectionCallbacks callback : connectionCallbacks) {
            callback.onConnected(null);
        }
    }

    /** Disconnects and drops every update request. */
    public void e() {
        for (com.google.android.gms.location.LocationListener listener : new ArrayList<>(updates.keySet())) {
            removeUpdates(listener);
        }
        if (r != null) {
            r.connected = false;
        }
    }

    /** Reads. */
    public <T extends PendingCall> T g(T call) {
        call.result = call.execute();
        return call;
    }

    /** Writes. */
    public <T extends PendingCall> T h(T call) {
        return g(call);
    }

    /** The client of an added API. */
    public Object i(Object clientKey) {
        for (r3.a_2 api : apis) {
            if (api.a == clientKey) {
                return new h4.w_2(this);
            }
        }
        throw new IllegalArgumentException("API not added to the client");
    }

    public void requestUpdates(long intervalMs, com.google.android.gms.location.LocationListener listener) {
        removeUpdates(listener);
        LocationListener forward = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }
        };
        updates.put(listener, forward);
        // Fixes come only from the GPS provider and always on the main looper, unlike the
        // Play-services fused provider, which can draw on other sources.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMs, 0f, forward,
                Looper.getMainLooper());
    }

    public void removeUpdates(com.google.android.gms.location.LocationListener listener) {
        LocationListener forward = updates.remove(listener);
        if (forward != null) {
            locationManager.removeUpdates(forward);
        }
    }
}
