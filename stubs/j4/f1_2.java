// Stand-in task for the measurement client (see l2_2): logs an event.
package j4;

import android.os.Bundle;

public final class f1_2 implements Runnable {
    private final l2_2 client;
    private final String origin;
    private final String name;
    private final Bundle params;

    public f1_2(l2_2 client, String origin, String name, Bundle params) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.logEvent(origin, name, params);
    }
}
