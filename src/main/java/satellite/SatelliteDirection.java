/*
 * Turns a satellite's longitude and an observer's latitude and longitude into azimuth, elevation
 * and skew. Only the latitude and the longitude difference are kept, both in radians.
 */
package satellite;

import android.util.Pair;

/**
 * Where a geostationary satellite stands seen from an observer: the standard look angles.
 */
public final class SatelliteDirection {
    /** Earth's radius over the geostationary orbit's radius (6378 km / 42164 km). */
    public static final double EARTH_TO_ORBIT = 0.1512;

    public final double latitude;
    public final double delta;

    public SatelliteDirection(Satellite satellite, Pair<Double, Double> observer) {
        latitude = Math.toRadians(observer.first);
        delta = Math.toRadians(satellite.longitude - observer.second);
    }

    /** Whole degrees clockwise from true north, 0 to 359. */
    public Integer azimuth() {
        // From 48.14° N, 11.58° E to 19.2° E, delta is 7.62° and atan2(0.133, -0.738) ≈ 169.8°,
        // which rounds to 170. A result that rounds to 360 folds to 0.
        double bearing = Math.toDegrees(Math.atan2(Math.sin(delta), -Math.sin(latitude) * Math.cos(delta)));
        return (int) Math.round((bearing + 360.0) % 360.0) % 360;
    }

    /** Degrees above the horizon. */
    public Double elevation() {
        double cos = Math.cos(latitude) * Math.cos(delta);
        // In the same case, cos is 0.661 and atan(0.510 / 0.750) ≈ 34.2°. Below 0.1512 the result
        // is negative, meaning the satellite is below the horizon. At cos = ±1 the division by 0
        // gives an infinity, so the result is ±90°.
        return Math.toDegrees(Math.atan((cos - EARTH_TO_ORBIT) / Math.sqrt(1.0 - cos * cos)));
    }

    /** The LNB's polarisation skew in degrees, positive clockwise seen from behind the dish. */
    public Double skew() {
        // At latitude 0, tan is 0, which gives ±90°, or NaN when delta is 0 as well.
        return Math.toDegrees(Math.atan(Math.sin(delta) / Math.tan(latitude)));
    }
}
