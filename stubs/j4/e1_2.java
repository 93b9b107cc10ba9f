// Stand-in task for the measurement client (see l2_2): sets a property.
package j4;

import android.os.Bundle;

public final class e1_2 implements Runnable {
    private final l2_2 client;
    private final Bundle property;

    public e1_2(l2_2 client, Bundle property) {
        this.client = client;
        this.property = property;
    }

    @Override
    public void run() {
        client.setProperty(property);
    }
}
