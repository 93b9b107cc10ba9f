// Stand-in for the Play-services location update removal.
package h4;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;

import r3.PendingCall;
import s3.l0_2;

public final class s0_2 extends PendingCall {
    public final LocationListener listener;

    public s0_2(l0_2 client, LocationListener listener) {
        super(client);
        this.listener = listener;
    }

    @Override
    public Result execute() {
        client.removeUpdates(listener);
        return new Status(0);
    }
}
