// Stand-in for Play-services LocationServices: `a` is its API, `d` its client key.
package l4;

public final class f_2 {
    public static final Object d = new Object();
    public static final r3.a_2 a = new r3.a_2(d);
}
