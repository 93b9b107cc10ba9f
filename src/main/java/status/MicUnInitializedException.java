/*
 * A checked exception, so every caller of getBearing must handle a missing heading.
 */
package status;

/** A value read before the sensors gave it. */
public class MicUnInitializedException extends Exception {
    public MicUnInitializedException(String message) {
        super(message);
    }
}
