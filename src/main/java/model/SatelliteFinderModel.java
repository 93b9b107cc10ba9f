/*
 * Turns location fixes and sensor readings into the state the finder shows, and tells listeners
 * after each change. A fix stores the observer and, once a satellite is set, recomputes that
 * satellite's direction. Accelerometer and magnetic readings together give a heading, corrected to
 * true north when a position is known. Each kind of update fires its own change type, and each
 * listener gets the ChangeType form, the EventType form, or both, depending on which interfaces it
 * implements. getCompassAngle and getBearing throw until the first heading exists.
 */
package model;

import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import satellite.SatelliteData;
import satellite.SatelliteDirection;
import satellite.SatelliteEvents;
import satellite.SatelliteListener;
import status.MicUnInitializedException;
import support.NoPositionException;
import support.NoSensorDataException;

/**
 * The finder's state: the observer's position from location fixes, the heading from the
 * accelerometer and magnetic sensors, the chosen satellite and its direction.
 */
public class SatelliteFinderModel extends SatelliteData implements SensorEventListener, LocationListener {
    public Pair<Double, Double> observer;
    public SatelliteDirection direction;
    /** The magnetic sensor's last accuracy (SensorManager.SENSOR_STATUS_*). */
    public int accuracy = SensorManager.SENSOR_STATUS_UNRELIABLE;
    public float[] gravity;
    public float[] geomagnetic;
    /** Degrees clockwise from true north, null before the first reading. */
    public Double heading;

    /**
     * A null last-known location leaves observer null, so getState returns 0 and getCoordinates
     * returns NaN until the first fix.
     */
    public SatelliteFinderModel(Location lastKnownLocation) {
        if (lastKnownLocation != null) {
            observer = new Pair<>(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
        }
    }

    @Override
    public void notifyListeners(ChangeType type) {
        // A name with no match would make valueOf throw IllegalArgumentException before any
        // listener is told.
        SatelliteEvents.EventType event = SatelliteEvents.EventType.valueOf(type.name());
        // Iterating a copy lets a listener add or remove listeners during its callback without a
        // ConcurrentModificationException.
        for (Object listener : new ArrayList<>(listeners)) {
            if (listener instanceof ModelListener) {
                ((ModelListener) listener).onModelChanged(this, type);
            }
            if (listener instanceof SatelliteListener) {
                ((SatelliteListener) listener).onSatelliteUpdate(this, event);
            }
        }
    }

    /** 1 once a position and a satellite are known, else 0. */
    public Integer getState() {
        return observer != null && satellite != null ? 1 : 0;
    }

    /** The observer, or NaN for both before the first fix. */
    public Pair<Double, Double> getCoordinates() {
        return observer != null ? observer : new Pair<>(Double.NaN, Double.NaN);
    }

    @Override
    public Pair<Double, Double> getPosition() {
        return getCoordinates();
    }

    public Integer getCompassAngle() throws NoSensorDataException {
        if (heading == null) {
            throw new NoSensorDataException("no heading yet");
        }
        // Rounding can give 360, which the modulo folds back, so a heading of 359.6 becomes 0.
        return (int) Math.round(heading) % 360;
    }

    @Override
    public Double getBearing() throws MicUnInitializedException {
        if (heading == null) {
            throw new MicUnInitializedException("no heading yet");
        }
        return heading;
    }

    /** 0 until a position gives the direction. */
    @Override
    public Integer getAzimuth() {
        return direction != null ? direction.azimuth() : 0;
    }

    /** Asks every enabled provider for updates. */
    public void requestLocationUpdates(LocationManager locationManager) throws NoPositionException {
        // The list is copied because it is edited below. The passive provider is dropped because
        // it only relays fixes that others requested. With no other provider enabled, the caller
        // gets NoPositionException and no request is made.
        List<String> providers = new ArrayList<>(locationManager.getProviders(true));
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (providers.isEmpty()) {
            throw new NoPositionException("no location provider enabled");
        }
        for (String provider : providers) {
            // Asks each provider for at most one update a second, and only after a move of 1 m.
            // Fixes from every provider arrive in onLocationChanged.
            locationManager.requestLocationUpdates(provider, 1000L, 1.0f, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        observer = new Pair<>(location.getLatitude(), location.getLongitude());
        // Within this class, direction is rebuilt only here, so it follows the satellite that was
        // set at the last fix.
        if (satellite != null) {
            direction = new SatelliteDirection(satellite, observer);
        }
        notifyListeners(ChangeType.SATEPOSITION);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Cloned because the framework may reuse the event's array for later events.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        } else {
            return;
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the two readings give no orientation, for example
        // in free fall; the last heading then stands and no one is notified.
        if (gravity == null || geomagnetic == null
                || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        double degrees = Math.toDegrees(orientation[0]);
        if (observer != null) {
            // Adds the declination at sea level for this place and the current time, which turns
            // magnetic north into true north. Without a position, the heading stays magnetic.
            degrees += new GeomagneticField(observer.first.floatValue(),
                    observer.second.floatValue(), 0f, System.currentTimeMillis()).getDeclination();
        }
        // Java's % keeps the sign, hence the added 360 and the second modulo: -167 gives (-167 +
        // 360) % 360 = 193.
        heading = (degrees % 360.0 + 360.0) % 360.0;
        notifyListeners(ChangeType.MAGETIC_SATE_POSITION);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy changes of the accelerometer are ignored.
        if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            this.accuracy = accuracy;
            notifyListeners(ChangeType.SATE_ACCURACY);
        }
    }
}
