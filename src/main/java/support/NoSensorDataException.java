/*
 * A checked exception that getCompassAngle throws until the first heading arrives.
 */
package support;

/** The heading was asked for before the sensors gave one. */
public class NoSensorDataException extends Exception {
    public NoSensorDataException(String message) {
        super(message);
    }
}
