/*
 * One static flag, volatile so a write on one thread is seen by all others.
 */
package ads;

/** Set while a full-screen ad of the gate is on screen, so no other one shows over it. */
public final class AdGate {
    public static volatile boolean adInProgress;
}
