// Stand-in task for the measurement client (see l2_2): answers the current screen class.
package j4;

public final class q1_2 implements Runnable {
    private final l2_2 client;
    private final p0_2 result;

    public q1_2(l2_2 client, p0_2 result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        synchronized (client) {
            result.set(client.screenClass);
        }
    }
}
