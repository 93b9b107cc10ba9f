// Stand-in for a Play-services pending API call: the client runs it at once and `g` hands its
// result to the callback.
package r3;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import s3.l0_2;

public abstract class PendingCall {
    public final l0_2 client;
    public Result result;

    protected PendingCall(l0_2 client) {
        this.client = client;
    }

    public abstract Result execute();

    public final void g(ResultCallback<Result> callback) {
        callback.onResult(result);
    }
}
