/*
 * Tests EventBridge with an l2_2 client for app-1, whose events and exposures lists the test
 * inspects. The first test sends a screen view, three property bundles and an exposure through the
 * bridge, reads them back through its getters, then removes one property and the exposure. The
 * second test blocks the client's queue on a latch to show that calls return at once while getters
 * wait a bounded time and then give null.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import j4.l2_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventBridgeTest {
    /**
     * Packs origin, name and value as strings in the bundle shape that f is given.
     */
    static Bundle property(String origin, String name, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("origin", origin);
        bundle.putString("name", name);
        bundle.putString("value", value);
        return bundle;
    }

    @Test
    public void callsReachTheClientAndGettersAnswerFromIt() {
        l2_2 client = new l2_2("app-1");
        EventBridge bridge = new EventBridge(client);
        Bundle screen = new Bundle();
        screen.putString("screen_name", "Finder");
        screen.putString("screen_class", "MainActivity");
        bridge.a("app", "screen_view", screen);
        bridge.f(property("app", "dish", "90cm"));
        // With the false flag, c is expected to leave out this underscore name, and with true to
        // include it, as the two assertions below show.
        bridge.f(property("app", "_internal", "x"));
        // Stored under origin ads, so the "di" prefix search under ads finds just this one.
        bridge.f(property("ads", "dish", "60cm"));
        bridge.M("banner");
        // the string getters queue behind the calls above, so they see them
        assertEquals("Finder", bridge.d());
        assertEquals("MainActivity", bridge.e());
        assertEquals("app-1", bridge.k());
        assertNotNull(bridge.zzh());
        assertEquals(2, bridge.zza("app"));
        assertEquals(Map.of("dish", "90cm"), bridge.c("app", "", false));
        assertEquals(2, bridge.c("app", "", true).size());
        List<?> found = bridge.b("ads", "di");
        assertEquals(1, found.size());
        // Expected to rise by one on each call.
        assertEquals(1L, bridge.zzb());
        assertEquals(2L, bridge.zzb());
        assertTrue(client.exposures.contains("banner"));

        // With a null value, the app's "dish" property is expected to go, leaving only the
        // underscore one, so the count drops from 2 to 1.
        bridge.g("dish", "app", null);
        bridge.o("banner");
        assertEquals("app-1", bridge.k());
        assertEquals(1, bridge.zza("app"));
        assertTrue(client.exposures.isEmpty());
        assertEquals(1, client.events.size());
    }

    @Test
    public void queuedCallsReturnAtOnceAndGettersGiveUpAfterTheirBound() throws Exception {
        l2_2 client = new l2_2("app-1");
        EventBridge bridge = new EventBridge(client);
        CountDownLatch release = new CountDownLatch(1);
        // Blocks the client's queue until release, or for 5 s at most, so that a failing run
        // cannot hang.
        client.b(() -> {
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        long start = System.nanoTime();
        bridge.a("app", "tap", new Bundle());
        assertTrue(client.events.isEmpty());
        assertNull(bridge.zzh());
        // Measured from before a, so the window also shows that a returned at once instead of
        // waiting on the blocked queue.
        long zzhMs = (System.nanoTime() - start) / 1_000_000;
        assertNull(bridge.k());
        long totalMs = (System.nanoTime() - start) / 1_000_000;
        assertTrue("zzh waited " + zzhMs, zzhMs >= 50 && zzhMs < 400);
        // k's own wait is the time after zzh returned, and it must be at least 500 ms, a longer
        // bound than zzh's.
        assertTrue("k waited " + (totalMs - zzhMs), totalMs - zzhMs >= 500);
        release.countDown();
        // Once released, the queued work runs, k answers, and the tap reaches the client's events.
        assertEquals("app-1", bridge.k());
        assertEquals(1, client.events.size());
    }
}
