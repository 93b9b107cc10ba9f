// Stand-in for the Play-services last-location request: fixes older than maxAgeMs don't count.
package l4;

public final class c_2 {
    public final int granularity;
    public final long maxAgeMs;
    public final boolean bypass;

    public c_2(int granularity, long maxAgeMs, boolean bypass) {
        this.granularity = granularity;
        this.maxAgeMs = maxAgeMs;
        this.bypass = bypass;
    }
}
