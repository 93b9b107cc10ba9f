// Stand-in for the maps OnMapReadyCallback.
package m4;

import c4.kz0;

public interface c_2 {
    void b(kz0 map);
}
