/*
 * Keeps a phone-to-world rotation from its own accelerometer and magnetic readings, and uses it to
 * turn sky directions into screen points for its layers. Each reading updates the rotation, writes
 * where the camera points into the activity's static status text, and invalidates the view so that
 * onDraw asks each layer to draw. project models a pinhole camera at the screen centre whose width
 * spans the camera's horizontal view angle, or 60° when the camera gives none. Nothing projects
 * until registerSensorListener has run and both sensors have reported once.
 */
package overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewMainActivity;

import java.util.Locale;
import java.util.Vector;

import common.CameraView;
import marker.Layer;

/**
 * Draws its layers over the camera picture where they stand relative to where the phone points,
 * from its own accelerometer and magnetic sensors. The phone is held in landscape, its top to the
 * left, the camera looking out of its back.
 */
public class OverlayView extends View implements SensorEventListener {
    public static final float DEFAULT_FIELD_OF_VIEW = 60f;
    public static final String[] COMPASS_POINTS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    public static int screenWidth;
    public static int screenHeight;

    /**
     * A Vector that onDraw copies before drawing, so layers can change between frames; later
     * layers draw on top of earlier ones.
     */
    public final Vector<Layer> layers = new Vector<>();
    public final SensorManager sensorManager;
    public float[] gravity;
    public float[] geomagnetic;
    /** Phone to world (east, north, up); valid once both sensors have read. */
    public final float[] rotation = new float[9];
    public boolean oriented;
    public float fieldOfView;

    public OverlayView(Context context) {
        super(context);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void registerSensorListener() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Any other sensor type changes neither reading and just recomputes from the readings
        // already held.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        if (gravity == null || geomagnetic == null
                || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        oriented = true;
        float[] pointing = pointing();
        if (ARViewMainActivity.statusText != null) {
            // Rounding can give 360, which is folded to 0. The compass index rounds to the nearest
            // 45°: 100° gives 2.2, so E, and 350° gives 7.8, which rounds to 8 and folds to 0, so
            // N.
            int azimuth = Math.round(pointing[0]) % 360;
            ARViewMainActivity.statusText.setText(String.format(Locale.ENGLISH, "Azimuth %d° %s   Elevation %d°",
                    azimuth, COMPASS_POINTS[Math.round(azimuth / 45f) % 8], Math.round(pointing[1])));
        }
        invalidate();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Where the camera looks: azimuth (0 to 360) and elevation in degrees. */
    public float[] pointing() {
        // rotation maps phone axes into (east, north, up). Its third column is the phone's z axis
        // in world terms, and the camera looks along the negative of that. Held level in landscape
        // and looking north, the column is (0, -1, 0), so the view is (0, 1, 0): azimuth atan2(0,
        // 1) = 0 and elevation asin(0) = 0.
        double azimuth = Math.toDegrees(Math.atan2(-rotation[2], -rotation[5]));
        // The clamp keeps asin's argument within ±1 when rounding pushes it past, which would
        // otherwise give NaN.
        double elevation = Math.toDegrees(Math.asin(Math.max(-1f, Math.min(1f, -rotation[8]))));
        return new float[]{(float) ((azimuth + 360.0) % 360.0), (float) elevation};
    }

    /** The screen point of a direction, or null when it is not in front of the camera. */
    public PointF project(float azimuth, float elevation) {
        if (!oriented) {
            return null;
        }
        double a = Math.toRadians(azimuth);
        double e = Math.toRadians(elevation);
        double east = Math.cos(e) * Math.sin(a);
        double north = Math.cos(e) * Math.cos(a);
        double up = Math.sin(e);
        // the camera looks along the phone's -z; the screen's right is its -y, the screen's up its x
        double ahead = -(east * rotation[2] + north * rotation[5] + up * rotation[8]);
        if (ahead < 0.01) {
            return null;
        }
        double right = -(east * rotation[1] + north * rotation[4] + up * rotation[7]);
        double above = east * rotation[0] + north * rotation[3] + up * rotation[6];
        // Before layout the view has no size, so the static screen size stands in.
        float width = getWidth() > 0 ? getWidth() : screenWidth;
        float height = getHeight() > 0 ? getHeight() : screenHeight;
        // Gives the focal length in pixels from the half-width and half the view angle. Example:
        // 1000 px wide at 60° gives 500 / tan 30° ≈ 866, so a direction 20° right of centre lands
        // at 500 + tan 20° × 866 ≈ 815.
        double focal = width / 2.0 / Math.tan(Math.toRadians(horizontalFieldOfView()) / 2.0);
        return new PointF((float) (width / 2.0 + right / ahead * focal), (float) (height / 2.0 - above / ahead * focal));
    }

    /** The camera's horizontal view angle in degrees, once it tells it. */
    public float horizontalFieldOfView() {
        Camera camera = CameraView.camera;
        // The camera is asked again on each call until it gives a positive angle. A
        // RuntimeException from getParameters leaves 0, and the default is used.
        if (fieldOfView <= 0f && camera != null) {
            try {
                fieldOfView = camera.getParameters().getHorizontalViewAngle();
            } catch (RuntimeException released) {
                fieldOfView = 0f;
            }
        }
        return fieldOfView > 0f ? fieldOfView : DEFAULT_FIELD_OF_VIEW;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // toArray takes a snapshot, so a layer added or removed meanwhile does not disturb this
        // loop.
        for (Layer layer : layers.toArray(new Layer[0])) {
            layer.draw(canvas, this);
        }
    }
}
