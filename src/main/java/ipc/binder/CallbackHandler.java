package ipc.binder;

import android.os.Handler;
import android.os.Looper;

import t3.e1_2;

public class CallbackHandler extends Handler {
    public CallbackHandler(
            Looper looper) {
        super(looper);
    }

    /**
     * The callback sees each message first; returning true skips handleMessage.
     */
    public CallbackHandler(Looper looper,
                              e1_2 callback) {
        super(looper, callback);
    }
}
