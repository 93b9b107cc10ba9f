// Stand-in for the Play-services result callback.
package r3;

public interface j_2 {
    void a(i_2 result);
}
