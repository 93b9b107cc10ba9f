/*
 * Receives the model and a SatelliteEvents type after each model change.
 */
package satellite;

public interface SatelliteListener {
    void onSatelliteUpdate(SatelliteData data, SatelliteEvents.EventType eventType);
}
