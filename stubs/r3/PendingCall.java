// Stand-in for a Play-services pending API call: the client runs it at once and `g` hands its
// result to the callback.
package r3;

import s3.l0_2;

public abstract class PendingCall {
    public final l0_2 client;
    public i_2 result;

    protected PendingCall(l0_2 client) {
        this.client = client;
    }

    public abstract i_2 execute();

    public final void g(j_2 callback) {
        callback.a(result);
    }
}
