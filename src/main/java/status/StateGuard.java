/*
 * A volatile flag, so a write on one thread is seen by readers on other threads.
 */
package status;

/**
 * While active, the map only follows the position and keeps its own zoom and bearing.
 */
public final class StateGuard {
    public static volatile boolean active;

    public static boolean isActive() {
        return active;
    }
}
