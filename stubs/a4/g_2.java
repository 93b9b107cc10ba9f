// Stand-in for the map view's create step.
package a4;

import android.os.Bundle;

/**
 * Saved state goes unused; MapView restores from it.
 */
public final class g_2 implements MapTask {
    public final m4.a_2.b_2 controller;
    public final Bundle state;

    public g_2(m4.a_2.b_2 controller, Bundle state) {
        this.controller = controller;
        this.state = state;
    }

    @Override
    public void run(c_2 delegate) {
        ((m4.a_2.a_3) delegate).created = true;
    }
}
