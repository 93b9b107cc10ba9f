/*
 * Drives ARViewMainActivity under Robolectric with shadow sensors, simulated GPS fixes and two
 * satellites marked as chosen, and checks what the screen shows. setUp prepares permissions,
 * sensors and preferences before building the activity, because startup reads them. fix and point
 * send a position or an orientation through the shadows, layers reads back what the overlay holds,
 * and RecordingCanvas records where markers land. overlayView, statusText and rotationOffset are
 * static, so tests read them through the classes, reset the offset, and find a restarted activity
 * through its overlay.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewSatChannel.ARViewSatchannelMain;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

import common.CameraView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import marker.HorizonMarker;
import marker.Layer;
import marker.OrbitPoint;
import marker.SatelliteMarker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;

import overlay.OverlayView;

@RunWith(RobolectricTestRunner.class)
public class ARViewMainActivityTest {
    /**
     * Indexes into satellite.Satellite.all. setUp stores "check" plus the index, and the list test
     * expects the same index to be checked, so one number names both a row and its preference key.
     */
    static final int ASTRA = 74; // Astra 1KR, 19.2 E
    static final int GALAXY = 0; // Galaxy 15, 133 W: below the horizon from Europe

    Application app;
    SensorManager sensors;
    Sensor accelerometer;
    Sensor magnetic;
    ActivityController<ARViewMainActivity> controller;
    ARViewMainActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so its startup already holds both permissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // Runs AsyncTask work on the calling thread, so background work the activity starts is
        // finished when the call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Added before the activity starts, so that it and its overlay find default sensors to
        // register with; point() reaches every listener registered on them.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);
        // commit writes synchronously, so the activity built below already reads both satellites
        // as chosen.
        app.getSharedPreferences("pref", 0).edit().putBoolean("check" + ASTRA, true)
                .putBoolean("check" + GALAXY, true).commit();
        // The rotate button changes this static offset, so it is zeroed before each test and again
        // in tearDown.
        SatelliteMarker.rotationOffset = 0;
        controller = Robolectric.buildActivity(ARViewMainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        SatelliteMarker.rotationOffset = 0;
    }

    /**
     * Delivers a GPS location through the location manager's shadow, then runs everything pending
     * on the main looper, so screen updates are done before the caller asserts.
     */
    void fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone held in landscape, level, its camera looking north (0) or east (90). */
    void point(int azimuth) {
        // An accelerometer reading along +x makes the phone's x axis point up, so the top edge of
        // the phone is on the left.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{9.81f, 0f, 0f}).build());
        // The field's downward part lies on -x. Putting its horizontal part on -z, the camera's
        // axis, makes the camera look north. Putting it on +y, the screen's left, places north to
        // the left and east straight ahead.
        float[] field = azimuth == 0 ? new float[]{-42f, 0f, -22f} : new float[]{-42f, 22f, 0f};
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(magnetic).setValues(field).build());
    }

    <T> List<T> layers(Class<T> type) {
        // Filters the static overlay's layers by type and keeps their drawing order.
        List<T> found = new ArrayList<>();
        for (Layer layer : ARViewMainActivity.overlayView.layers) {
            if (type.isInstance(layer)) {
                found.add(type.cast(layer));
            }
        }
        return found;
    }

    /** Records where bitmaps are drawn. */
    static final class RecordingCanvas extends Canvas {
        final List<PointF> bitmaps = new ArrayList<>();

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            bitmaps.add(new PointF(left + bitmap.getWidth() / 2f, top + bitmap.getHeight() / 2f));
        }
    }

    @Test
    public void opensWithCameraUnderOverlayLoadingTextsAndATimedSplash() {
        FrameLayout root = activity.rootLayout;
        // Child order is the stacking order: the camera at the bottom, the overlay over it, and
        // the splash last, covering both.
        assertTrue(root.getChildAt(0) instanceof CameraView);
        assertEquals(ARViewMainActivity.overlayView, root.getChildAt(1));
        assertEquals("  Latitude : Loading...", activity.latitudeText.getText().toString());
        assertEquals("  Longitude : Loading...", activity.longitudeText.getText().toString());
        LinearLayout splash = (LinearLayout) root.getChildAt(root.getChildCount() - 1);
        AnimationDrawable animation = (AnimationDrawable) ((ImageView) splash.getChildAt(0)).getDrawable();
        assertTrue(animation.isRunning());
        // A height over 100 px shows that the splash image was laid out at a real size.
        assertTrue(splash.getChildAt(0).getHeight() > 100);

        SurfaceHolder holder = shadowOf(activity.cameraView).getFakeSurfaceHolder();
        // Robolectric makes no surface, so each holder callback is called by hand as if a 640 by
        // 480 surface had appeared. A copy of the callback list is iterated in case a callback
        // changes it.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(activity.cameraView).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 640, 480);
        }
        assertTrue(shadowOf(CameraView.camera).isPreviewing());

        // Advancing the clock by splashDuration lets the timed removal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ARViewMainActivity.splashDuration));
        assertEquals(-1, root.indexOfChild(splash));

        // Held in a local, so the release check does not depend on what CameraView.camera holds
        // after destroy.
        android.hardware.Camera camera = CameraView.camera;
        controller.pause().stop().destroy();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void fixShowsThePositionAndRebuildsHorizonMarkersAndOrbit() {
        // From Munich, SatelliteDirection puts Astra at delta 7.62°, with azimuth about 169.8° and
        // elevation about 34.2°, matching the expected 170 and 34.2.
        fix(48.14, 11.58);
        assertEquals("  Latitude : 48.14°N", activity.latitudeText.getText().toString());
        assertEquals("  Longitude : 11.58°E", activity.longitudeText.getText().toString());
        assertEquals(48.14f, activity.preferences.getFloat("newLat", 0f), 0.001f);
        assertEquals(11.58f, activity.preferences.getFloat("newLong", 0f), 0.001f);
        // The horizon is layer 0, so onDraw draws it under the markers and the orbit.
        assertTrue(ARViewMainActivity.overlayView.layers.get(0) instanceof HorizonMarker);
        List<SatelliteMarker> markers = layers(SatelliteMarker.class);
        // Two satellites are chosen, but only one marker is expected. For Galaxy 15, delta is
        // -144.58°, so cos φ·cos Δ ≈ -0.54, which is below 0.1512 and gives a negative elevation.
        assertEquals(1, markers.size());
        assertEquals("Astra 1KR", markers.get(0).label);
        assertEquals(170f, markers.get(0).azimuth, 1f);
        assertEquals(34.2f, markers.get(0).elevation, 0.5f);
        assertFalse(layers(OrbitPoint.class).isEmpty());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void longitudeLabelsWithoutHorizonOrOrbitAndTheManualPosition() {
        // radioL asks for longitude labels, the horizon and the orbit are switched off, and
        // autogps false makes the manual position the one that is shown.
        activity.preferences.edit().putInt("display_type", R.id.radioL).putBoolean("horizon_check", false)
                .putBoolean("orbit_check", false).putBoolean("autogps", false)
                .putFloat("manual_lat", -33.87f).putFloat("manual_long", 151.21f).commit();
        controller.pause().resume();
        // The GPS coordinates are ignored. The shown latitude and longitude are the manual ones,
        // with south written as S.
        fix(48.14, 11.58);
        assertEquals("  Latitude : 33.87°S", activity.latitudeText.getText().toString());
        assertEquals("  Longitude : 151.21°E", activity.longitudeText.getText().toString());
        // from Sydney neither chosen satellite is above 5°, so only the arc would show, and it is off
        assertTrue(ARViewMainActivity.overlayView.layers.isEmpty());

        activity.preferences.edit().putFloat("manual_lat", 48.14f).putFloat("manual_long", 11.58f).commit();
        controller.pause().resume(); // updates stop after each fix; the settings check on resume starts them
        // This location only triggers the update. With autogps off, the manual Munich position is
        // used, so Astra appears labelled by its longitude.
        fix(1, 1);
        List<SatelliteMarker> markers = layers(SatelliteMarker.class);
        assertEquals(1, markers.size());
        assertEquals("19.2° E", markers.get(0).label);
    }

    @Test
    public void fixAtZeroZeroShowsTheLocationErrorWhoseOkRestarts() {
        // (0, 0) is expected to count as a bad location and to raise the "Location error" dialog.
        fix(0, 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Location error", shadowOf(dialog).getTitle().toString());
        // Kept to prove that OK builds a new overlay rather than reusing this one.
        OverlayView oldOverlay = ARViewMainActivity.overlayView;
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isDestroyed());
        // The static overlay now belongs to the new activity, so its context is the way to reach
        // that activity.
        ARViewMainActivity restarted = (ARViewMainActivity) ARViewMainActivity.overlayView.getContext();
        assertTrue(ARViewMainActivity.overlayView != oldOverlay && !restarted.isDestroyed());
        // Sensor events and a location reaching the new activity show that it registered its own
        // listeners.
        point(90);
        assertTrue(ARViewMainActivity.statusText.getText().toString().startsWith("Azimuth 90° E"));
        fix(-33.45, -70.67);
        assertEquals("  Latitude : 33.45°S", restarted.latitudeText.getText().toString());
        assertEquals("  Longitude : 70.67°W", restarted.longitudeText.getText().toString());
    }

    @Test
    public void overlayDrawsMarkersWhereThePhonePointsAndTheRotateButtonShiftsThem() {
        OverlayView overlay = ARViewMainActivity.overlayView;
        // Default azimuth and elevation are 0, so ahead points north on the horizon, while beside,
        // at 90°, points due east.
        SatelliteMarker ahead = new SatelliteMarker(activity);
        ahead.icon = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        SatelliteMarker beside = new SatelliteMarker(activity);
        beside.icon = ahead.icon;
        beside.azimuth = 90f;
        overlay.layers.add(ahead);
        overlay.layers.add(beside);
        // Looking north, ahead projects onto the screen centre. beside is 90° off the view axis,
        // where project's ahead value is 0, below 0.01, so it is not drawn and only one bitmap is
        // recorded.
        point(0);
        assertTrue(ARViewMainActivity.statusText.getText().toString().startsWith("Azimuth 0° N"));
        float width = overlay.getWidth() > 0 ? overlay.getWidth() : OverlayView.screenWidth;
        float height = overlay.getHeight() > 0 ? overlay.getHeight() : OverlayView.screenHeight;
        RecordingCanvas canvas = new RecordingCanvas();
        overlay.draw(canvas);
        assertEquals(1, canvas.bitmaps.size());
        assertEquals(width / 2f, canvas.bitmaps.get(0).x, 1f);
        assertEquals(height / 2f, canvas.bitmaps.get(0).y, 1f);

        // The third menu icon is the rotate button, and one tap adds 20° to the shared offset.
        activity.menuBar.itemLayout.getChildAt(2).performClick();
        assertEquals(20f, SatelliteMarker.rotationOffset, 0f);
        canvas = new RecordingCanvas();
        overlay.draw(canvas);
        // ahead now sits at 20°, right of centre. At a 60° view angle on a 1000 px screen, it
        // would land near 500 + tan 20° × 866 ≈ 815.
        assertTrue(canvas.bitmaps.get(0).x > width / 2f + 10f);

        // Looking east, ahead at 20° is 70° to the left, tan 70° ≈ 2.75 focal lengths from centre,
        // so it lands off-screen. The filter drops it and leaves beside at 110°.
        point(90);
        assertTrue(ARViewMainActivity.statusText.getText().toString().startsWith("Azimuth 90° E"));
        canvas = new RecordingCanvas();
        overlay.draw(canvas);
        canvas.bitmaps.removeIf(drawn -> drawn.x < 0 || drawn.x > width);
        assertEquals(1, canvas.bitmaps.size()); // the one at 90° + 20°, right of the centre
        assertTrue(canvas.bitmaps.get(0).x > width / 2f + 10f);
    }

    @Test
    public void menuBarAndOptionsMenuOpenTheirScreens() {
        // Listed by icon position: the satellite list, the channel list, rotate (which starts
        // nothing), and preferences.
        Class<?>[] opened = {ARViewSatellitesActivity.class, ARViewSatchannelMain.class, null, ARViewPreferenceActivity.class};
        for (int i = 0; i < 4; i++) {
            activity.menuBar.itemLayout.getChildAt(i).performClick();
            // getNextStartedActivity also removes the intent it returns, so each check sees only
            // the latest click.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (opened[i] == null) {
                assertNull(next);
            } else {
                assertEquals(opened[i].getName(), next.getComponent().getClassName());
            }
        }
        shadowOf(activity).clickMenuItem(R.id.dreambox);
        assertEquals(ARViewSignalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // dreambox keeps this screen open, while frequencies finishes it, as the two isFinishing
        // checks show.
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(R.id.frequencies);
        assertEquals(ARViewSatchannelMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void satelliteListChecksAreTheChoiceTheSearchFilters() {
        ActivityController<ARViewSatellitesActivity> list = Robolectric.buildActivity(ARViewSatellitesActivity.class).setup();
        ListView satellites = (ListView) ((ViewGroup) list.get().findViewById(android.R.id.content)).getChildAt(0);
        // One row per satellite, and row 74 is already checked from setUp.
        assertEquals(satellite.Satellite.all.length, satellites.getAdapter().getCount());
        assertTrue(satellites.isItemChecked(ASTRA));
        // Checking row 71 writes check71 and rebuilds the chosen list in list order 0, 71, 74. The
        // main activity's allSatellites is expected to equal that list.
        shadowOf(satellites).performItemClick(71); // Hot Bird 13G
        assertTrue(app.getSharedPreferences("pref", 0).getBoolean("check71", false));
        assertEquals(List.of("Galaxy 15", "Hot Bird 13G", "Astra 1KR"), names(ARViewSatellitesActivity.satellites));
        assertEquals(ARViewSatellitesActivity.satellites, ARViewMainActivity.allSatellites);

        // The location comes first because picking a satellite below expects its azimuth and
        // elevation as seen from Munich.
        fix(48.14, 11.58);
        // The search is case-insensitive, so "ast" and "BIRD" each leave one matching row.
        activity.searchEdit.setText("ast");
        assertEquals(1, activity.satelliteList.getAdapter().getCount());
        activity.searchEdit.setText("BIRD");
        assertEquals(1, activity.satelliteList.getAdapter().getCount());
        // Picking the filtered row stores its look angles as floats, shows it as the target, and
        // hides the search layout.
        shadowOf(activity.satelliteList).performItemClick(0);
        SharedPreferences preferences = activity.preferences;
        assertEquals(178f, preferences.getFloat("azim_prefs", 0f), 1f);
        assertEquals(34.7f, preferences.getFloat("elev_prefs", 0f), 0.5f);
        assertEquals("  Target MicArSatellite : Hot Bird 13G", activity.targetSatelliteText.getText().toString());
        assertTrue(activity.targetAzimuthText.getText().toString().startsWith("  Target Azimuth : 178"));
        assertEquals(View.GONE, activity.searchLayout.getVisibility());
    }

    static List<String> names(List<satellite.Satellite> satellites) {
        List<String> names = new ArrayList<>();
        for (satellite.Satellite satellite : satellites) {
            names.add(satellite.name);
        }
        return names;
    }

    @Test
    public void screenshotIsSavedPlayedPreviewedSharedAndClosesItself() {
        // Gives every media source a 100 ms duration and no preparation delay, so the sound the
        // screenshot plays can be prepared and finish under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        activity.findViewById(R.id.screenshot).performClick();
        // The JPEG is expected in the PhysicsSketchpad folder of external storage, and only one
        // file exists at this point.
        File[] shots = new File(Environment.getExternalStorageDirectory(), "PhysicsSketchpad").listFiles();
        assertEquals(1, shots.length);
        assertTrue(shots[0].getName().endsWith(".JPEG") && shots[0].length() > 0);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((ImageView) dialog.findViewById(R.id.dialog_imageview)).getDrawable());

        // The negative button shares the file, through a chooser wrapping an image/jpeg send whose
        // stream URI ends with the saved file's name.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith(shots[0].getName()));

        activity.findViewById(R.id.screenshot).performClick();
        AlertDialog second = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Left alone for 3.5 s, the preview dialog dismisses itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertFalse(second.isShowing());
        activity.findViewById(R.id.screenshot).performClick();
        AlertDialog third = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        third.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(third.isShowing());
    }

    @Test
    public void lockPausesSensorsAndLocationAndASecondTapResumes() {
        OverlayView overlay = ARViewMainActivity.overlayView;
        assertTrue(shadowOf(sensors).hasListener(overlay));
        // Locking unregisters the overlay and ignores locations, so the latitude stays at
        // Loading....
        activity.findViewById(R.id.locked).performClick();
        assertFalse(shadowOf(sensors).hasListener(overlay));
        fix(48.14, 11.58);
        assertEquals("  Latitude : Loading...", activity.latitudeText.getText().toString());
        // A second tap registers the overlay again, and the next location is shown.
        activity.findViewById(R.id.locked).performClick();
        assertTrue(shadowOf(sensors).hasListener(overlay));
        fix(48.14, 11.58);
        assertEquals("  Latitude : 48.14°N", activity.latitudeText.getText().toString());
    }
}
