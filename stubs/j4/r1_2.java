// Stand-in task for the measurement client (see l2_2): answers the current screen name.
package j4;

public final class r1_2 implements Runnable {
    private final l2_2 client;
    private final p0_2 result;

    public r1_2(l2_2 client, p0_2 result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        synchronized (client) {
            result.set(client.screenName);
        }
    }
}
