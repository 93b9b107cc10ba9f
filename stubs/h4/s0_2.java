// Stand-in for the Play-services location update removal.
package h4;

import com.google.android.gms.common.api.Status;

import r3.PendingCall;
import r3.i_2;
import s3.l0_2;

public final class s0_2 extends PendingCall {
    public final l4.e_2 listener;

    public s0_2(l0_2 client, l4.e_2 listener) {
        super(client);
        this.listener = listener;
    }

    @Override
    public i_2 execute() {
        client.removeUpdates(listener);
        return new l4.h(new Status(0));
    }
}
