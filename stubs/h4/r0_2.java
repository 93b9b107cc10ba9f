// Stand-in for the Play-services location update request (see s3.l0_2.requestUpdates).
package h4;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import r3.PendingCall;
import s3.l0_2;

public final class r0_2 extends PendingCall {
    public final LocationRequest request;
    public final LocationListener listener;

    public r0_2(l0_2 client, LocationRequest request, LocationListener listener) {
        super(client);
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Result execute() {
        // Passes only the interval; the fused provider also honours priority.
        client.requestUpdates(request.getIntervalMillis(), listener);
        return new Status(0);
    }
}
