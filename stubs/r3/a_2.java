// Stand-in for a Play-services API: `a` is the key of the client it builds.
package r3;

public final class a_2 {
    public final Object a;

    public a_2(Object clientKey) {
        a = clientKey;
    }
}
