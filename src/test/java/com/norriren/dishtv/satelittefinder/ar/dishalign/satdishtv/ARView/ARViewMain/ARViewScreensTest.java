/*
 * Drives two AR helper screens in Robolectric through the preferences file they share. The
 * settings screen writes its widgets to that file when paused. The signal screen reads the target
 * azimuth and elevation from it and turns simulated sensor readings into bars and a title. The
 * fixed file name is what ties the test, the settings and the AR view together.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ARViewScreensTest {
    /**
     * Opens the same named file the screens use, in private mode, so the test seeds and reads
     * exactly what they see.
     */
    static SharedPreferences arPreferences() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.example.android.location.SHARED_PREFERENCES", 0);
    }

    @Test
    public void preferenceScreenEditsWhatTheArViewReads() {
        ActivityController<ARViewPreferenceActivity> controller =
                Robolectric.buildActivity(ARViewPreferenceActivity.class).setup();
        ARViewPreferenceActivity screen = controller.get();
        screen.horizon.setChecked(false);
        screen.autoGps.setChecked(false);
        screen.manualLatitude.setText("-33.87");
        screen.manualLongitude.setText("not a number");
        screen.displayType.check(R.id.radioL);
        // The values are written on pause, so nothing can be checked before this call.
        controller.pause();
        SharedPreferences preferences = arPreferences();
        assertFalse(preferences.getBoolean("horizon_check", true));
        // The orbit box was left alone, so it must store true even though the default passed here
        // is false.
        assertEquals(true, preferences.getBoolean("orbit_check", false));
        assertFalse(preferences.getBoolean("autogps", true));
        assertEquals(-33.87f, preferences.getFloat("manual_lat", 0f), 0.001f);
        // Unparseable longitude text is stored as 0; the default of 1 proves that a value was
        // written.
        assertEquals(0f, preferences.getFloat("manual_long", 1f), 0f);
        assertEquals(R.id.radioL, preferences.getInt("display_type", 0));
    }

    @Test
    public void signalMeterAddsABarPerReadingAndShowsHowCloseThePhonePoints() {
        // A target azimuth and elevation of 0 mean north and level, so "on target" below is
        // measured against that; commit writes synchronously before the screen starts.
        arPreferences().edit().putFloat("azim_prefs", 0f).putFloat("elev_prefs", 0f).commit();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);
        ARViewSignalActivity screen = Robolectric.buildActivity(ARViewSignalActivity.class).setup().get();
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{9.81f, 0f, 0f}).build());
        // With only gravity known, no orientation can be computed, so no bar is added yet.
        assertEquals(0, screen.graph.values.length);
        // landscape, level, looking north: on target
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[]{-42f, 0f, -22f}).build());
        assertEquals("100", screen.graph.title);
        // looking east: 90° off
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(new float[]{-42f, 22f, 0f}).build());
        assertEquals("0", screen.graph.title);
        // Two magnetic readings gave two bars, and the first one, from the on-target reading, is
        // near 100.
        assertEquals(2, screen.graph.values.length);
        assertEquals(100f, screen.graph.values[0], 0.5f);
    }
}
