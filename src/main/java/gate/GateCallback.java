/*
 * Lets the gate's caller go on with or drop its action once the ad is over.
 */
package gate;

/** Told when the gate's ad closes: shown to the end, or not shown. */
public interface GateCallback {
    void onComplete();

    void onCancel();
}
