// Stand-in for the maps CameraUpdate: `a` is its wrapped change.
package s3;

public final class i0_2 {
    public final a4.b_2 a;

    public i0_2(a4.b_2 wrapped) {
        a = wrapped;
    }
}
