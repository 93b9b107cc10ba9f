// Stand-in for the ad service's ad request and its builder.
package x2;

public final class f_2 {
    public final long createdAt;

    public f_2(a_2 builder) {
        createdAt = builder.createdAt;
    }

    public static final class a_2 {
        public final long createdAt = System.currentTimeMillis();
    }
}
