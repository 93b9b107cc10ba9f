/*
 * Declares what the compass views read and leaves to subclasses how the position, heading and
 * azimuth are found. satellite is the chosen satellite and is null until it is set.
 */
package satellite;

import android.util.Pair;

import model.ObservableModel;
import status.MicUnInitializedException;

/**
 * What the compass views read: the observer's position, the heading and the chosen satellite.
 */
public abstract class SatelliteData extends ObservableModel {
    public Satellite satellite;

    public abstract Pair<Double, Double> getPosition();

    /** The heading in degrees clockwise from true north. */
    public abstract Double getBearing() throws MicUnInitializedException;

    /** The chosen satellite's azimuth in whole degrees. */
    public abstract Integer getAzimuth();
}
