// Stand-in for the Play-services location update request (see s3.l0_2.requestUpdates).
package h4;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import r3.PendingCall;
import r3.i_2;
import s3.l0_2;

public final class r0_2 extends PendingCall {
    public final LocationRequest request;
    public final l4.e_2 listener;

    public r0_2(l0_2 client, LocationRequest request, l4.e_2 listener) {
        super(client);
        this.request = request;
        this.listener = listener;
    }

    @Override
    public i_2 execute() {
        client.requestUpdates(request.getIntervalMillis(), listener);
        return new l4.h(new Status(0));
    }
}
