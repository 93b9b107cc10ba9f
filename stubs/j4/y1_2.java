// Stand-in task for the measurement client (see l2_2): clears a property.
package j4;

import android.os.Bundle;

public final class y1_2 implements Runnable {
    private final l2_2 client;
    private final String name;
    private final String origin;

    public y1_2(l2_2 client, String name, String origin, Bundle params) {
        this.client = client;
        this.name = name;
        this.origin = origin;
    }

    @Override
    public void run() {
        client.clearProperty(name, origin);
    }
}
