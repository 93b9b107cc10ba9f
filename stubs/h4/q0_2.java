// Stand-in for the Play-services last-location callback: keeps the answer and releases the waiter.
package h4;

import android.location.Location;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class q0_2 {
    public final AtomicReference reference;
    public final CountDownLatch latch;

    public q0_2(AtomicReference reference, CountDownLatch latch) {
        this.reference = reference;
        this.latch = latch;
    }

    public void a(Location location) {
        reference.set(location);
        latch.countDown();
    }
}
