/*
 * Tests for SatelliteFinderModel, fed with synthetic sensor events and location fixes.
 * Accelerometer and magnetic readings together give a compass heading, and no heading is available
 * before any reading. A satellite plus a fix raise the state above zero, and each update reaches
 * every registered listener. Disabling every location provider makes requestLocationUpdates throw.
 * The model is built with null, which these paths accept.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import satellite.Satellite;
import satellite.SatelliteListener;
import support.NoPositionException;
import support.NoSensorDataException;

@RunWith(RobolectricTestRunner.class)
public class SatelliteFinderModelTest {
    /**
     * Builds a SensorEvent for a shadow sensor of the given type and passes it straight to the
     * model.
     */
    static void send(SatelliteFinderModel model, int type, float... values) {
        model.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(type)).setValues(values).build());
    }

    static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    @Test
    public void headingFromAccelerometerAndMagneticReadings() throws Exception {
        SatelliteFinderModel model = new SatelliteFinderModel(null);
        try {
            model.getCompassAngle();
            fail("a heading before any reading");
        } catch (NoSensorDataException expected) {
        }
        send(model, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        // With gravity along z, the device lies flat; the magnetic field's horizontal part along
        // +y means the top points north, giving 0, and along -x it means east, giving 90.
        send(model, Sensor.TYPE_MAGNETIC_FIELD, 0f, 22f, -42f); // flat, top towards north
        assertEquals(0, (int) model.getCompassAngle());
        send(model, Sensor.TYPE_MAGNETIC_FIELD, -22f, 0f, -42f); // flat, top towards east
        assertEquals(90, (int) model.getCompassAngle());
        assertEquals(90.0, model.getBearing(), 0.5);
    }

    @Test
    public void fixAndSatelliteBringStateAboveZeroAndReachBothListenerKinds() {
        SatelliteFinderModel model = new SatelliteFinderModel(null);
        List<String> seen = new ArrayList<>();
        model.listeners.add((ModelListener) (source, api) -> seen.add("model " + api));
        model.listeners.add((SatelliteListener) (data, type) -> seen.add("satellite " + type));
        model.satellite = Satellite.all[74];
        // A satellite alone, with no fix yet, leaves the state at 0.
        assertEquals(0, (int) model.getState());

        // The fix moves the state to 1 and computes the azimuth, 170 for this position.
        model.onLocationChanged(fix(48.14, 11.58));
        assertEquals(1, (int) model.getState());
        assertEquals(170, (int) model.getAzimuth());
        model.onAccuracyChanged(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD), 1);
        send(model, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        send(model, Sensor.TYPE_MAGNETIC_FIELD, 0f, 22f, -42f);
        // Each update reaches both listener kinds, in the order they were added, with the model
        // listener first.
        assertEquals(List.of("model SATEPOSITION", "satellite SATEPOSITION",
                "model SATE_ACCURACY", "satellite SATE_ACCURACY",
                "model MAGETIC_SATE_POSITION", "satellite MAGETIC_SATE_POSITION"), seen);
        assertEquals(1, model.accuracy);
    }

    @Test
    public void noEnabledProviderThrowsNoPositionException() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Turns off every provider the manager knows of, so none is left to request updates from.
        for (String provider : manager.getAllProviders()) {
            shadowOf(manager).setProviderEnabled(provider, false);
        }
        try {
            new SatelliteFinderModel(null).requestLocationUpdates(manager);
            fail("updates without a provider");
        } catch (NoPositionException expected) {
        }
    }
}
