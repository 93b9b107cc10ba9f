// Stand-in for a deferred map lifecycle step, run on the created delegate.
package a4;

public interface MapTask {
    void run(c_2 delegate);
}
