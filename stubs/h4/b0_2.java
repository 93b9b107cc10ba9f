// Stand-in for the Play-services location settings check: status 0 when GPS or network location
// is on, else 8502 (can't be changed here).
package h4;

import android.location.LocationManager;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import r3.PendingCall;
import s3.l0_2;

public final class b0_2 extends PendingCall {
    public final LocationSettingsRequest request;

    public b0_2(l0_2 client, LocationSettingsRequest request) {
        super(client);
        this.request = request;
    }

    @Override
    public Result execute() {
        LocationManager manager = client.locationManager;
        boolean on = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return new LocationSettingsResult(new Status(on ? 0 : 8502), null);
    }
}
