// Stand-in for the Play-services API client, here one that hands on to Android's LocationManager
// (see s3.l0_2): its builder and its two listener types.
package r3;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s3.l0_2;

public abstract class e_2 {
    public interface b_2 {
        void k2(Bundle connectionHint);

        void S(int cause);
    }

    public interface c_2 {
        void U(q3.b_2 result);
    }

    public static final class a_2 {
        public final Context context;
        public final List<b_2> l = new ArrayList<>();
        public final List<c_2> m = new ArrayList<>();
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
