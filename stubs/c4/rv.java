// Stand-in for the maps UiSettings: `o` is its delegate (n4.d_2).
package c4;

public final class rv {
    public final Object o;

    public rv(n4.d_2 delegate) {
        o = delegate;
    }
}
