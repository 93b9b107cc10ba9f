// Stand-in for the Play-services pair class the code passes a position around in:
// p = latitude, q = longitude (both Double).
package c4;

public final class p20 {
    public final Object p;
    public final Object q;

    public p20(Object p, Object q) {
        this.p = p;
        this.q = q;
    }
}
