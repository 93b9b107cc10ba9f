package model;

import java.io.Serializable;

/**
 * What the satellite list holds; every entry is a satellite.Satellite.
 */
public abstract class SatelliteInfo implements Serializable {
}
