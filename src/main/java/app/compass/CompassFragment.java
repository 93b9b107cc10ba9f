/*
 * Shows a compass heading and the current location in one fragment. Sensor events go to a
 * SatelliteFinderModel, registered as the sensor listener. The model calls onModelChanged back,
 * and only the magnetic-position change turns the dial. Fixes from every enabled provider except
 * the passive one set the model's observer and go to a GeocodeRunnable, which runs at once.
 * Sensors and location are registered in onResume and removed in onPause, so nothing arrives while
 * the fragment is paused.
 */
package app.compass;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import databinding.CompassBinding;

import kotlin.jvm.internal.Ref;

import model.ModelListener;
import model.ObservableModel;
import model.SatelliteFinderModel;
import support.NoSensorDataException;

/**
 * A plain compass: the heading from the sensors, and on each fix the position, the altitude and
 * the city there.
 */
public final class CompassFragment extends Fragment implements ModelListener, LocationListener {
    public CompassBinding binding;
    /**
     * This model is the SensorEventListener registered in onResume; the fragment hears it only
     * through the model's listeners.
     */
    public final SatelliteFinderModel headingModel = new SatelliteFinderModel(null);
    public SensorManager sensorManager;
    public LocationManager locationManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CompassBinding.inflate(inflater, container);
        sensorManager = (SensorManager) requireContext().getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        // Without this the fragment never hears a change, since the sensors report to the model,
        // not to the fragment.
        headingModel.listeners.add(this);
        return binding.root;
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(headingModel, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(headingModel, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_UI);
        // Without the location permission requestLocationUpdates throws SecurityException. It is
        // swallowed, so the dial still turns but the position views never update.
        try {
            // getProviders(true) lists only enabled providers. The passive one is skipped because
            // it only relays fixes that other requests cause. Updates come at most every 1000 ms
            // and after 1 m of movement.
            for (String provider : locationManager.getProviders(true)) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    locationManager.requestLocationUpdates(provider, 1000L, 1f, this);
                }
            }
        } catch (SecurityException noPermission) {
        }
    }

    @Override
    public void onPause() {
        // Unregistering the model stops both sensors at once; removeUpdates stops every provider
        // requested in onResume.
        sensorManager.unregisterListener(headingModel);
        locationManager.removeUpdates(this);
        super.onPause();
    }

    @Override
    public void onModelChanged(SatelliteFinderModel source, ObservableModel.ChangeType api) {
        // The model reports several kinds of change; only this one moves the dial.
        if (api != ObservableModel.ChangeType.MAGETIC_SATE_POSITION) {
            return;
        }
        try {
            // getCompassAngle throws NoSensorDataException while no heading can be computed; that
            // case leaves the dial and text as they were.
            int heading = source.getCompassAngle();
            // The dial turns against the heading: with a heading of 90 it is rotated by -90
            // degrees.
            binding.compassDial.setRotation(-heading);
            binding.headingText.setText(heading + "°");
        } catch (NoSensorDataException noHeading) {
        }
    }

    /** Called on the main thread, where the runnable also touches the views. */
    @Override
    public void onLocationChanged(Location location) {
        // Gives the model the observer position as a (latitude, longitude) pair.
        headingModel.observer = new Pair<>(location.getLatitude(), location.getLongitude());
        // The coordinates are boxed in Kotlin Ref holders, the form GeocodeRunnable's constructor
        // takes.
        Ref.DoubleRef latitude = new Ref.DoubleRef();
        latitude.element = location.getLatitude();
        Ref.DoubleRef longitude = new Ref.DoubleRef();
        longitude.element = location.getLongitude();
        // run() is called directly, not on another thread, so its work happens on the thread that
        // delivers the location update.
        new GeocodeRunnable(this, latitude, longitude, location).run();
    }
}
