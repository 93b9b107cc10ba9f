// Stand-in for the Play-services binder callback type that ipc.binder.CallbackHandler takes: a
// Handler.Callback.
package t3;

import android.os.Handler;

public interface e1_2 extends Handler.Callback {
}
