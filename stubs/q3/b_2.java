// Stand-in for the Play-services connection result: `p` is its error code.
package q3;

public final class b_2 {
    public final int p;

    public b_2(int errorCode) {
        p = errorCode;
    }
}
