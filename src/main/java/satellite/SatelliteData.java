package satellite;

import c4.p20;

import model.ObservableModel;
import status.MicUnInitializedException;

/**
 * What the compass views read: the observer's position, the heading and the chosen satellite.
 */
public abstract class SatelliteData extends ObservableModel {
    public Satellite satellite;

    public abstract p20 getPosition();

    /** The heading in degrees clockwise from true north. */
    public abstract Double getBearing() throws MicUnInitializedException;

    /** The chosen satellite's azimuth in whole degrees. */
    public abstract Integer getAzimuth();
}
