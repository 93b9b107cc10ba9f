// Stand-in for the Play-services client's connection: `d()` tells whether it is connected.
package s3;

public final class e1_2 {
    public volatile boolean connected = true;

    public boolean d() {
        return connected;
    }
}
