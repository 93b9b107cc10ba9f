/*
 * A checked exception that requestLocationUpdates throws before it makes any request.
 */
package support;

/** No location provider is enabled. */
public class NoPositionException extends Exception {
    public NoPositionException(String message) {
        super(message);
    }
}
