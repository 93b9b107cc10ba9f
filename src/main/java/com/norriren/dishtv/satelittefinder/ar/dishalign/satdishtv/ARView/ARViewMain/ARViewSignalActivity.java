/*
 * Draws a rolling bar graph of how well the phone points at a target direction. Each onResume
 * reads the target azimuth and elevation from shared preferences. Accelerometer and magnetometer
 * events go to an OverlayView, which works out where the phone points. Each reading taken once the
 * overlay is oriented becomes a score. The score is appended to the last BARS values, and the
 * graph gets the whole series with the rounded score.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewWidgets.ARViewGraphView;

import java.util.Arrays;

import overlay.OverlayView;

/**
 * A signal meter: how close (0 to 100) the phone points to the target satellite's azimuth and
 * elevation, one new bar per reading, the current value as the title.
 */
public class ARViewSignalActivity extends AppCompatActivity implements SensorEventListener {
    /**
     * At most this many bars are kept; older values drop off the front.
     */
    public static final int BARS = 40;
    public static final String[] Y_LABELS = {"100", "75", "50", "25", "0"};

    public ARViewGraphView graph;
    public OverlayView pointer;
    public SensorManager sensorManager;
    public float targetAzimuth;
    public float targetElevation;
    /**
     * Starts empty and grows by one per scored reading until it holds BARS values.
     */
    public float[] values = new float[0];

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle("Signal");
        graph = new ARViewGraphView(this, null);
        graph.setData(values, "0", new String[0], Y_LABELS, true, true);
        setContentView(graph);
        // Never added to the layout; it only turns sensor events into a pointing direction.
        pointer = new OverlayView(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        android.content.SharedPreferences preferences =
                getSharedPreferences("com.example.android.location.SHARED_PREFERENCES", 0);
        // Read on every resume, so a target changed while this screen was paused is picked up;
        // both default to 0.
        targetAzimuth = preferences.getFloat("azim_prefs", 0f);
        targetElevation = preferences.getFloat("elev_prefs", 0f);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events go to the overlay first; until it reports oriented, no bar is added.
        pointer.onSensorChanged(event);
        if (!pointer.oriented) {
            return;
        }
        float[] pointing = pointer.pointing();
        // Each degree off costs 2 points: 10 degrees off gives 80, and 50 or more degrees off
        // gives 0.
        float value = Math.max(0f, 100f - 2f * angleBetween(pointing[0], pointing[1], targetAzimuth, targetElevation));
        // copyOfRange past the end pads with 0, which makes room for the new value. Once 40 are
        // held the start moves up by one: with 40 values the range is 1 to 41, again 40 long, and
        // the oldest drops.
        values = Arrays.copyOfRange(values, Math.max(0, values.length + 1 - BARS), values.length + 1);
        values[values.length - 1] = value;
        graph.setData(values, String.valueOf(Math.round(value)), new String[0], Y_LABELS, true, true);
        graph.invalidate();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Degrees between two directions. */
    public static float angleBetween(float azimuth1, float elevation1, float azimuth2, float elevation2) {
        // Cosine of the angle between two directions given as azimuth and elevation. cos is
        // clamped to [-1, 1] because rounding can push it just outside, and acos would then give
        // NaN. The same direction gives 0, and opposite azimuths at elevation 0 give 180.
        double e1 = Math.toRadians(elevation1);
        double e2 = Math.toRadians(elevation2);
        double cos = Math.sin(e1) * Math.sin(e2)
                + Math.cos(e1) * Math.cos(e2) * Math.cos(Math.toRadians(azimuth1 - azimuth2));
        return (float) Math.toDegrees(Math.acos(Math.max(-1.0, Math.min(1.0, cos))));
    }
}
