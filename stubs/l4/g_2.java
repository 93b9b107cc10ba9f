// Stand-in for the Play-services location settings request.
package l4;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final List<Object> requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public g_2(ArrayList requests, boolean alwaysShow, boolean needBle) {
        this.requests = new ArrayList<Object>(requests);
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }
}
