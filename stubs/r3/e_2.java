// Stand-in for the Play-services API client, here one that hands on to Android's LocationManager
// (see s3.l0_2), and its builder.
package r3;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.android.gms.common.api.GoogleApiClient;

import s3.l0_2;

public abstract class e_2 {
    public static final class a_2 {
        public final Context context;
        public final List<GoogleApiClient.ConnectionCallbacks> l = new ArrayList<>();
        public final List<GoogleApiClient.OnConnectionFailedListener> m = new ArrayList<>();
        public final Map<r3.a_2, Object> g = new HashMap<>();
        public final Set<Object> a = new HashSet<>();
        public final Set<Object> b = new HashSet<>();

        public a_2(Context context) {
            this.context = context;
        }

        public l0_2 a() {
            return new l0_2(context, l, m, g.keySet());
        }
    }
}
