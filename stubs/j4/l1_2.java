// Stand-in task for the measurement client (see l2_2): ends an ad unit's exposure.
package j4;

public final class l1_2 implements Runnable {
    private final l2_2 client;
    private final String adUnit;

    public l1_2(l2_2 client, String adUnit) {
        this.client = client;
        this.adUnit = adUnit;
    }

    @Override
    public void run() {
        synchronized (client) {
            client.exposures.remove(adUnit);
        }
    }
}
