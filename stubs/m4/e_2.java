// Stand-in for the maps wrapper that hands the ready map to an OnMapReadyCallback.
package m4;

import c4.kz0;

public final class e_2 {
    public final c_2 callback;

    public e_2(c_2 callback) {
        this.callback = callback;
    }

    public void a(kz0 map) {
        callback.b(map);
    }
}
