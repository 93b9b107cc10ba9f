// Stand-in for the SDK stubs' nullness marker androidx.annotation.RecentlyNonNull, which no served
// artifact holds (ads.size.AdSize uses it). Marks only.
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
