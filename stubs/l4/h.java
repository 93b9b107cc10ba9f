// Stand-in for the Play-services location settings result: `o` is its status.
package l4;

import com.google.android.gms.common.api.Status;

public final class h implements r3.i_2 {
    public final Status o;

    public h(Status status) {
        o = status;
    }
}
