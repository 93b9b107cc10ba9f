// Stand-in for the measurement service's client: an in-memory one. Queued tasks run one by one
// on its own thread; it keeps the events, properties and ad exposures it is told and answers
// from them.
package j4;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public class l2_2 {
    public final String appId;
    public final List<Bundle> events = new ArrayList<>();
    /** Properties as bundles with "origin", "name" and "value". */
    public final List<Bundle> properties = new ArrayList<>();
    public final Set<String> exposures = new LinkedHashSet<>();
    public String screenName;
    public String screenClass;
    public String instanceId;
    public final AtomicLong eventIds = new AtomicLong();
    public final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "measurement");
        thread.setDaemon(true);
        return thread;
    });

    public l2_2(String appId) {
        this.appId = appId;
    }

    public void b(Runnable task) {
        worker.execute(task);
    }

    /** The number of properties kept for this origin. */
    public synchronized int c(String origin) {
        return f(origin, "").size();
    }

    /** The next event id. */
    public long d() {
        return eventIds.incrementAndGet();
    }

    /** Properties of this origin whose name starts with the prefix. */
    public synchronized List<Bundle> f(String origin, String prefix) {
        List<Bundle> found = new ArrayList<>();
        for (Bundle property : properties) {
            if (String.valueOf(origin).equals(property.getString("origin"))
                    && String.valueOf(property.getString("name")).startsWith(prefix == null ? "" : prefix)) {
                found.add(property);
            }
        }
        return found;
    }

    /** Name to value of the matching properties; names starting with "_" only when asked. */
    public synchronized Map<String, Object> g(String origin, String prefix, boolean includeInternal) {
        Map<String, Object> values = new HashMap<>();
        for (Bundle property : f(origin, prefix)) {
            String name = property.getString("name");
            if (includeInternal || !name.startsWith("_")) {
                values.put(name, property.get("value"));
            }
        }
        return values;
    }

    synchronized void logEvent(String origin, String name, Bundle params) {
        Bundle event = new Bundle(params == null ? new Bundle() : params);
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
        if ("screen_view".equals(name) && params != null) {
            screenName = params.getString("screen_name");
            screenClass = params.getString("screen_class");
        }
    }

    synchronized void setProperty(Bundle property) {
        clearProperty(property.getString("name"), property.getString("origin"));
        properties.add(new Bundle(property));
    }

    synchronized void clearProperty(String name, String origin) {
        properties.removeIf(p -> String.valueOf(name).equals(p.getString("name"))
                && String.valueOf(origin).equals(p.getString("origin")));
    }

    synchronized String instanceId() {
        if (instanceId == null) {
            instanceId = UUID.randomUUID().toString();
        }
        return instanceId;
    }
}
