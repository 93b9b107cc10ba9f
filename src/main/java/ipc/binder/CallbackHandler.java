/*
 * Handler subclass offering only the Looper and the Looper-plus-Callback constructors, both passed
 * straight to Handler.
 */
package ipc.binder;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {
    public CallbackHandler(
            Looper looper) {
        super(looper);
    }

    public CallbackHandler(Looper looper,
                              Handler.Callback callback) {
        super(looper, callback);
    }
}
