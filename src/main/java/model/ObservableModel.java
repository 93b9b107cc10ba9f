/*
 * Keeps one listener list of mixed types and leaves to subclasses how each kind of listener is
 * told of a change.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/**
 * A model that tells its listeners of each change.
 */
public abstract class ObservableModel {
    /**
     * These names must match SatelliteEvents.EventType one for one, because the finder model
     * converts between the two by name.
     */
    public enum ChangeType {
        SATEPOSITION, MAGETIC_SATE_POSITION, SATELITELLITE, SATE_ACCURACY
    }

    /** ModelListeners and satellite.SatelliteListeners. */
    public final List<Object> listeners = new ArrayList<>();

    public abstract void notifyListeners(ChangeType type);
}
