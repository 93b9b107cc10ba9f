// Stand-in task for the measurement client (see l2_2): begins an ad unit's exposure.
package j4;

public final class k1_2 implements Runnable {
    private final l2_2 client;
    private final String adUnit;

    public k1_2(l2_2 client, String adUnit) {
        this.client = client;
        this.adUnit = adUnit;
    }

    @Override
    public void run() {
        synchronized (client) {
            client.exposures.add(adUnit);
        }
    }
}
