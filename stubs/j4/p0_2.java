// Stand-in for the measurement service's result slot: one answer, waited for a bounded time.
package j4;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class p0_2 {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile String value;

    void set(String answer) {
        value = answer;
        done.countDown();
    }

    /** The answer, or null when none came within timeoutMs. */
    public String M1(long timeoutMs) {
        try {
            return done.await(timeoutMs, TimeUnit.MILLISECONDS) ? value : null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
