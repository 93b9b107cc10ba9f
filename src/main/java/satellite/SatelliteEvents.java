/*
 * Holds the event types that satellite listeners receive; the finder model converts to them by
 * name.
 */
package satellite;

public final class SatelliteEvents {
    /** One type for each model.ObservableModel.ChangeType, under the same name. */
    public enum EventType {
        SATEPOSITION, MAGETIC_SATE_POSITION, SATELITELLITE, SATE_ACCURACY
    }
}
