// Stand-in for MapView (no map renderer runs here): a plain coloured FrameLayout. Its first
// lifecycle step creates the map (`o.a`); ready callbacks queued in `o.i` then get it. Pause and
// destroy mark the created map paused or gone.
package m4;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import c4.d50;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public class a_2 extends FrameLayout {
    public final b_2 o = new b_2();

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x2E, 0x4A, 0x3A));
    }

    /** Pauses the created map, if there is one. */
    public void onPause() {
        if (o.a != null) {
            ((a_3) o.a).resumed = false;
        }
    }

    /** Destroys the created map, if there is one. */
    public void onDestroy() {
        if (o.a != null) {
            ((a_3) o.a).resumed = false;
            ((a_3) o.a).created = false;
        }
    }

    /** The created map. */
    public static final class a_3 implements a4.c_2 {
        public final MapHolder b = new MapHolder();
        public boolean created;
        public boolean resumed;
    }

    /** Runs lifecycle steps on the map, creating it on the first. */
    public static final class b_2 {
        public a4.c_2 a;
        public final List<c_2> i = new ArrayList<>();

        public void b(Bundle state, a4.MapTask task) {
            if (a == null) {
                if (d50.A == null) {
                    d50.A = new n4.a_2();
                }
                a_3 created = new a_3();
                a = created;
                try {
                    for (c_2 callback : i) {
                        created.b.s3(new e_2(callback));
                    }
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                i.clear();
            }
            task.run(a);
        }
    }
}
