// Stand-in for the measurement service's client interface that app.events.EventBridge implements.
package r4;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface d4_2 {
    String d();

    String e();

    String k();

    String zzh();

    long zzb();

    void f(Bundle bundle);

    void a(String origin, String name, Bundle params);

    void g(String name, String origin, Bundle params);

    void M(String adUnit);

    void o(String adUnit);

    int zza(String origin);

    Map c(String origin, String prefix, boolean includeInternal);

    List b(String origin, String prefix);
}
