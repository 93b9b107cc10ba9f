/*
 * Exercises the main tabbed activity in Robolectric with shadowed sensors, location manager,
 * geocoder and vibrator. Helpers feed it a flat phone's heading through accelerometer and magnetic
 * events, a GPS fix through the location shadow, and a city through the CityGeocoder shadow. The
 * tests then read the tab fragments' views, the stored preferences and the started intents. Shared
 * state lives in static fields (the shadow's answer, ActionGate.enabled), which setUp and tearDown
 * put back so the tests don't depend on their order. fix must run before trueHeading, because fix
 * sets the declination that converts true headings to magnetic ones.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.compass.BissKeyFragment;
import app.compass.CompassFragment;
import app.compass.SatInfoFragment;
import app.compass.SatelliteFinderFragment;
import app.compass.SatelliteTabsAdapter;
import app.compass.SettingsFragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewMainActivity;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Norriren.SatefinderViewClassses.SatefinderGoogleMapViewFinderClass;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

import gate.ActionGate;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsStore;
import satellite.Satellite;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MicMainActivityTest.CityGeocoder.class)
public class MicMainActivityTest {
    /** A geocoder that answers what the test says, or fails. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * These fields are static because Robolectric creates the shadow instance itself, so the
         * test can steer it only through them; setUp resets all of them except thread.
         */
        static List<Address> answer = List.of();
        static boolean offline;
        static int lookups;
        /**
         * Records the calling thread so a test can prove that the lookup did not run on the main
         * looper.
         */
        static Thread thread;

        @Implementation
        public List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
            // Counted before the offline check, so failed lookups count too.
            lookups++;
            thread = Thread.currentThread();
            if (offline) {
                throw new IOException("offline");
            }
            return answer;
        }
    }

    Application app;
    SensorManager sensors;
    LocationManager locations;
    Sensor accelerometer;
    Sensor magnetic;
    ActivityController<MicMainActivity> controller;
    MicMainActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetic);
        // Reset before each test, or a previous test's answer or offline flag would leak into the
        // next one.
        CityGeocoder.answer = List.of();
        CityGeocoder.offline = false;
        CityGeocoder.lookups = 0;
    }

    @After
    public void tearDown() {
        // Some tests switch the static gate off; restoring it keeps later tests on the default
        // path.
        ActionGate.enabled = true;
    }

    /**
     * The permission is granted before setup, so the activity already holds it when it is created;
     * with false it has to ask. A second call replaces controller and activity and leaves the
     * earlier activity as it was.
     */
    void start(boolean granted) {
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        controller = Robolectric.buildActivity(MicMainActivity.class).setup();
        activity = controller.get();
    }

    /** Swipes to the tab and returns its fragment. */
    <T extends Fragment> T swipeTo(int tab, Class<T> type) {
        activity.viewPager.setCurrentItem(tab);
        // Idling the main looper lets the pager commit its fragment transactions before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Requiring isResumed as well as the type skips instances of the class that exist but
            // are not resumed.
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on tab " + tab);
    }

    SatelliteFinderFragment finder() {
        return swipeTo(0, SatelliteFinderFragment.class);
    }

    /** The phone lying flat, its top towards the heading. */
    void heading(double degrees) {
        // Gravity is along +z, so the phone lies face up. The magnetic reading keeps a horizontal
        // strength of 22 and a vertical part of -42, and only its direction turns. At 90° the
        // vector is (-22, 0, -42): north lies along -x, so the top (+y) faces east.
        double h = Math.toRadians(degrees);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0f, 9.81f}).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(new float[]{(float) (-22 * Math.sin(h)), (float) (22 * Math.cos(h)), -42f}).build());
    }

    /** Degrees east of true north that magnetic north lies at the last fix. */
    float declination;

    /** The phone lying flat, its top towards this true heading at the last fix. */
    void trueHeading(double degrees) {
        // Turns a true bearing into the magnetic one the sensors give; with a declination of 3, a
        // true 171 is fed as 168.
        heading(degrees - declination);
    }

    void fix(double lat, double lon) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past the update interval
        // The declination is taken for the same position and the current time, so trueHeading
        // matches the fix just sent.
        declination = new android.hardware.GeomagneticField((float) lat, (float) lon, 0f, System.currentTimeMillis()).getDeclination();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAltitude(520);
        location.setTime(System.currentTimeMillis());
        // Both the wall-clock and the elapsed-realtime stamps are set to now, so the fix is
        // current by either clock.
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The city line once the lookup, which runs on its own thread, has posted a new answer. */
    String city(CompassFragment compass, String before) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds, and idles the main looper
        // each time so a posted result gets applied. On timeout it returns the unchanged text, and
        // the caller's assertion fails there. Because it waits for a change, each expected line
        // must differ from the before text.
        for (int i = 0; i < 500 && compass.binding.cityText.getText().toString().equals(before); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return compass.binding.cityText.getText().toString();
    }

    @Test
    public void fiveTabsInTitleOrderEachShowingItsFragment() {
        start(true);
        SatelliteTabsAdapter adapter = (SatelliteTabsAdapter) activity.viewPager.getAdapter();
        String[] titles = new String[5];
        for (int i = 0; i < 5; i++) {
            titles[i] = adapter.getPageTitle(i).toString();
        }
        // The tab order is fixed, and the indexes passed to swipeTo in every test depend on it: 1
        // is Satellite Info, 3 is Compass.
        assertEquals(List.of("Finder", "Satellite Info", "BISS Keys", "Compass", "Settings"), List.of(titles));
        Class<?>[] fragments = {SatelliteFinderFragment.class, SatInfoFragment.class, BissKeyFragment.class,
                CompassFragment.class, SettingsFragment.class};
        for (int i = 0; i < 5; i++) {
            // The cast is unchecked because the array holds Class<?>.
            @SuppressWarnings("unchecked")
            Fragment shown = swipeTo(i, (Class<Fragment>) fragments[i]);
            // isShown also requires every parent to be visible, so this proves the page is really
            // on screen after the swipe.
            assertTrue(shown.getView().isShown());
        }
    }

    @Test
    public void headingTurnsTheCompassAndCrossesNorthTheShortWay() {
        start(true);
        SatelliteFinderFragment finder = finder();
        heading(90);
        assertEquals("90°", text(finder.getView(), R.id.txtGrad));
        // A change of heading leaves a rotation animation on the compass view.
        assertNotNull(finder.compassView.getAnimation());
        heading(350);
        // Going from 350 to 10 the offset must grow by 20, not fall by 340, so the dial turns
        // through north the short way.
        int before = finder.angleOffset;
        heading(10);
        assertEquals("10°", text(finder.getView(), R.id.txtGrad));
        assertEquals(before + 20, (int) finder.angleOffset);

        Canvas dial = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        finder.compassView.scaleView.draw(dial);
        assertEquals(34, shadowOf(dial).getTextHistoryCount()); // 16 points and 18 degree labels
        // No rectangle draws may be recorded on the dial.
        assertEquals(0, shadowOf(dial).getRectPaintHistoryCount());
    }

    @Test
    public void turnHintsFollowHeadingMinusSatelliteAzimuth() {
        // The satellite name is stored before start so the finder has it when it is created.
        new PrefsStore(app).editor.putString("SatName", "Astra 1KR").commit();
        start(true);
        SatelliteFinderFragment finder = finder();
        View view = finder.getView();
        heading(100); // no position yet: no hint
        assertEquals("", text(view, R.id.move_value));
        fix(48.14, 11.58); // Astra 1KR at azimuth 170
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // Each row is a true heading, the expected hint and the remaining angle against azimuth
        // 170. 150 is 20 short, a turn right; 165 is 5 short, slowly right; 178 is 8 past, slowly
        // left; 190 is 20 past, turn left. 355 is 185 past, which wraps to 175 short, so the hint
        // is turn right. 171 is perfect, with an empty angle text.
        Object[][] bands = {{150, "Turn right", "20°"}, {165, "Slowly right", "5°"}, {178, "Slowly left", "8°"},
                {190, "Turn left", "20°"}, {355, "Turn right", "175°"}, {171, "Perfect", ""}};
        for (Object[] band : bands) {
            trueHeading((Integer) band[0]);
            assertEquals(band[1], text(view, R.id.move_value));
            assertEquals(band[2], text(view, R.id.sat_angle_value));
        }
        assertEquals("", text(view, R.id.comp_value));
        // Reaching perfect started a vibration.
        assertTrue(shadowOf(vibrator).isVibrating());
        vibrator.cancel();
        trueHeading(170); // still perfect: no second pulse
        assertFalse(shadowOf(vibrator).isVibrating());
        // Leaving the perfect band to 165 turns the angle text blue, and coming back to 169
        // vibrates again, so a new pulse comes only after the heading has left perfect.
        trueHeading(165);
        assertEquals(android.graphics.Color.BLUE, ((TextView) view.findViewById(R.id.sat_angle_value)).getCurrentTextColor());
        trueHeading(169);
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void fixShowsAndStoresThePositionAndMovesTheMapCamera() {
        start(true);
        SatelliteFinderFragment finder = finder();
        heading(90);
        fix(48.14, 11.58);
        // The coordinates are shown and stored as strings with three decimals, so 48.14 becomes
        // "48.140".
        assertEquals("48.140", text(finder.getView(), R.id.txt_latetude));
        assertEquals("11.580", text(finder.getView(), R.id.txt_longitude));
        PrefsStore store = new PrefsStore(app);
        assertEquals("48.140", store.preferences.getString("latitude", null));
        assertEquals("11.580", store.preferences.getString("longitude", null));
        SatefinderGoogleMapViewFinderClass map = finder.getView().findViewById(R.id.norriRenMapView);
        // The camera is read through the map's o field as cast here. It must sit on the fix with
        // zoom 18 and a bearing equal to the heading of 90 fed before the fix.
        CameraPosition camera = ((n4.b_2) map.googleMap.o).camera;
        assertEquals(48.14, camera.target.latitude, 1e-6);
        assertEquals(11.58, camera.target.longitude, 1e-6);
        assertEquals(18f, camera.zoom, 0f);
        assertEquals(90f, camera.bearing, 0f);
    }

    @Test
    public void mapReadyRestoresTheLastSatelliteThenLetsTheAccuracyWarningShow() {
        start(true);
        SatelliteFinderFragment finder = finder();
        fix(48.14, 11.58);
        // The entry goes into the activity's own preferences under the last_satellite key, not
        // into the PrefsStore file.
        activity.getPreferences(0).edit().putString(activity.getString(R.string.last_satellite), "Hot Bird 13G").commit();
        // With locationReady cleared, a low-accuracy report must not produce a toast within 2
        // seconds.
        finder.locationReady = false;
        finder.satelliteModel.onAccuracyChanged(magnetic, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowToast.getLatestToast());

        SatefinderGoogleMapViewFinderClass map = finder.getView().findViewById(R.id.norriRenMapView);
        // The assertions after b expect the model to hold the satellite named in last_satellite
        // and the azimuth pointer to be visible at 178.
        finder.b(map.googleMap);
        assertEquals("Hot Bird 13G", finder.satelliteModel.satellite.name);
        View pointer = finder.getView().findViewById(R.id.azimuthView);
        assertEquals(View.VISIBLE, pointer.getVisibility());
        assertEquals(178f, pointer.getRotation(), 0f);
        // After that, the same low-accuracy report does produce the calibrate toast within 2
        // seconds.
        finder.satelliteModel.onAccuracyChanged(magnetic, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.calibrate_compass), ShadowToast.getTextOfLatestToast());

        // A name that is not in the satellite list must leave the model with no satellite and the
        // pointer hidden.
        activity.getPreferences(0).edit().putString(activity.getString(R.string.last_satellite), "Nowhere 1").commit();
        finder.b(map.googleMap);
        assertNull(finder.satelliteModel.satellite);
        assertEquals(View.INVISIBLE, pointer.getVisibility());
    }

    @Test
    public void locationPermissionIsAskedThenUpdatesStartOrTheNoPositionToastShows() {
        start(false);
        SatelliteFinderFragment finder = finder();
        // The missing permission is asked for with request code 1966; the same code is replayed in
        // the results below.
        assertEquals(1966, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION};
        // Granting alone is not enough here; this result callback starts the updates, so the fix
        // sent right after is shown.
        activity.onRequestPermissionsResult(1966, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        fix(48.14, 11.58);
        assertEquals("48.140", text(finder.getView(), R.id.txt_latetude));
        // With every provider disabled, the same granted result must end in the no-position toast.
        for (String provider : locations.getAllProviders()) {
            shadowOf(locations).setProviderEnabled(provider, false);
        }
        activity.onRequestPermissionsResult(1966, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(activity.getString(R.string.error_msg_no_pos), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectOpensThePickerStraightAwayOrAfterTheGateAd() {
        start(true);
        fix(48.14, 11.58);
        // With the gate off, the click starts the picker at once and passes the last fix as
        // extras.
        ActionGate.enabled = false;
        finder().getView().findViewById(R.id.selectsatlay).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectSateActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(48.14, picker.getDoubleExtra("MESSAGE_LATITUDE", 0), 1e-9);
        assertEquals(11.58, picker.getDoubleExtra("MESSAGE_LONGITUDE", 0), 1e-9);
        assertFalse(activity.isFinishing());
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra("MESSAGE_SELECTED_SATELLITE", (Satellite) Satellite.satellites.get(74)));
        assertEquals("Astra 1KR", finder().satelliteModel.satellite.name);

        // A fresh activity with the gate on starts nothing on click; only after the main looper
        // runs does the picker appear.
        start(true);
        ActionGate.enabled = true;
        finder().getView().findViewById(R.id.selectsatlay).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle(); // the gate's ad loads, shows and closes
        assertEquals(SelectSateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickerStoresTheChoiceReturnsItAndTheFinderShowsIt() {
        start(true); // the info tab's view is built beside the finder
        fix(48.14, 11.58);
        ActionGate.enabled = false;
        finder().getView().findViewById(R.id.selectsatlay).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Pausing and stopping mirrors the finder going behind the picker.
        controller.pause().stop();
        SelectSateActivity picker = Robolectric.buildActivity(SelectSateActivity.class, intent).setup().get();
        assertEquals(Satellite.satellites.size(), picker.list.getAdapter().getCount());
        shadowOf(picker.list).performItemClick(74);
        PrefsStore store = new PrefsStore(app);
        assertEquals("Astra 1KR", store.preferences.getString("SatName", null));
        // Picking an entry stores the name, azimuth, elevation and skew as display strings.
        assertEquals("170°", store.preferences.getString("azimuth", null));
        assertEquals("34.2°", store.preferences.getString("elevation", null));
        assertEquals("6.8°", store.preferences.getString("lnbskew", null));
        declination = new android.hardware.GeomagneticField(48.14f, 11.58f, 0f, System.currentTimeMillis()).getDeclination();
        // The compass value is the azimuth minus the declination, with one decimal in US format: a
        // declination of 3.4 gives "166.6°".
        assertEquals(String.format(Locale.US, "%.1f°", 170 - declination), store.preferences.getString("compass", null));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("Astra 1KR", ((Satellite) shadowOf(picker).getResultIntent()
                .getSerializableExtra("MESSAGE_SELECTED_SATELLITE")).name);
        assertTrue(picker.isFinishing());
        // Restart, then the result, then resume, so the finder receives the choice in the order
        // Android delivers it.
        controller.restart();
        shadowOf(activity).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        controller.resume();
        View info = swipeTo(1, SatInfoFragment.class).getView();
        assertEquals("Astra 1KR", text(info, R.id.sat_value));
        assertEquals("170°", text(info, R.id.azi_value));

        // A new activity reads the stored choice when it is created, so the finder shows it
        // without the picker.
        start(true);
        View finder = finder().getView();
        assertEquals("Astra 1KR", text(finder, R.id.sat_value));
        assertEquals("170°", text(finder, R.id.txt_xvalue));
        assertEquals("34.2°", text(finder, R.id.txt_yvalue));
        fix(48.14, 11.58);
        // A true heading of 171 is one degree past the azimuth of 170, inside the perfect band.
        trueHeading(171);
        assertEquals("Perfect", text(finder, R.id.move_value));

        // Built without an intent, the picker has no position; choosing entry 0 stores only the
        // name, and no azimuth is left stored.
        SelectSateActivity nowhere = Robolectric.buildActivity(SelectSateActivity.class).setup().get();
        shadowOf(nowhere.list).performItemClick(0);
        assertEquals("Galaxy 15", store.preferences.getString("SatName", null));
        assertFalse(store.preferences.contains("azimuth"));
    }

    @Test
    public void arButtonOpensTheArViewAndPauseStopsUpdatesAndSavesTheSatellite() {
        new PrefsStore(app).editor.putString("SatName", "Badr 7").commit();
        start(true);
        SatelliteFinderFragment finder = finder();
        // The test reads this object's resumed and created flags to follow the map through the
        // activity lifecycle.
        m4.a_2.a_3 map = (m4.a_2.a_3) ((SatefinderGoogleMapViewFinderClass) finder.getView().findViewById(R.id.norriRenMapView)).o.a;
        assertTrue(map.resumed);
        finder.getView().findViewById(R.id.arviewlay).performClick();
        assertEquals(ARViewMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // While resumed, the finder's satellite model is registered as a sensor listener.
        assertTrue(shadowOf(sensors).hasListener(finder.satelliteModel));
        // Pause must unregister the sensors and location updates, clear the map's resumed flag and
        // save the satellite name.
        controller.pause();
        assertFalse(map.resumed);
        assertFalse(shadowOf(sensors).hasListener(finder.satelliteModel));
        assertTrue(shadowOf(locations).getRequestLocationUpdateListeners().isEmpty());
        assertEquals("Badr 7", activity.getPreferences(0).getString(activity.getString(R.string.last_satellite), null));
        // Clearing the preferences first proves that stop or destroy writes the name again; after
        // destroy the map's created flag is off.
        activity.getPreferences(0).edit().clear().commit();
        controller.stop().destroy();
        assertEquals("Badr 7", activity.getPreferences(0).getString(activity.getString(R.string.last_satellite), null));
        assertFalse(map.created);
    }

    @Test
    public void compassTabShowsHeadingPositionAltitudeAndCity() throws InterruptedException {
        start(true);
        CompassFragment compass = swipeTo(3, CompassFragment.class);
        heading(90);
        assertEquals("90°", compass.binding.headingText.getText().toString());
        // The city line joins the locality and the admin area with a comma.
        Address munich = new Address(Locale.GERMANY);
        munich.setLocality("Munich");
        munich.setAdminArea("Bavaria");
        CityGeocoder.answer = List.of(munich);
        fix(48.14, 11.58);
        assertEquals("Latitude", compass.binding.latitudeLabel.getText().toString());
        assertEquals("48.14", compass.binding.latitudeValue.getText().toString());
        assertEquals("11.58", compass.binding.longitudeValue.getText().toString());
        assertEquals("Altitude", compass.binding.altitudeLabel.getText().toString());
        // The altitude of 520 set in fix is shown as a double.
        assertEquals("520.0", compass.binding.altitudeValue.getText().toString());
        assertEquals("Munich, Bavaria", city(compass, ""));
        // One lookup ran, and it ran off the main thread.
        assertNotSame(Looper.getMainLooper().getThread(), CityGeocoder.thread);
        assertEquals(1, CityGeocoder.lookups);
        CityGeocoder.answer = List.of();
        // The next fixes give an empty answer, which reads "City not found", and then an
        // IOException, which reads "Geocoder Error".
        fix(48.15, 11.58);
        assertEquals("City not found", city(compass, "Munich, Bavaria"));
        CityGeocoder.offline = true;
        fix(48.16, 11.58);
        assertEquals("Geocoder Error", city(compass, "City not found"));
    }

    @Test
    public void infoTabShowsTheStoredChoiceOrTheKeyNames() {
        start(true);
        View info = swipeTo(1, SatInfoFragment.class).getView();
        // With nothing stored, the fields show the preference key names themselves.
        assertEquals("SatName", text(info, R.id.sat_value));
        assertEquals("lnbskew", text(info, R.id.lnb_value));
        new PrefsStore(app).editor.putString("SatName", "Astra 1KR").putString("azimuth", "170°")
                .putString("compass", "167.0°").putString("elevation", "34.2°").putString("lnbskew", "6.8°").commit();
        // Started again after the write, so the tab reads the new values when it is created.
        start(true);
        info = swipeTo(1, SatInfoFragment.class).getView();
        assertEquals("Astra 1KR", text(info, R.id.sat_value));
        assertEquals("170°", text(info, R.id.azi_value));
        assertEquals("167.0°", text(info, R.id.comp_value));
        assertEquals("34.2°", text(info, R.id.elv_value));
        assertEquals("6.8°", text(info, R.id.lnb_value));
    }

    @Test
    public void bissKeysTabLoadsTheBundledPageWithJavaScriptOn() throws IOException {
        start(true);
        WebView page = swipeTo(2, BissKeyFragment.class).getView().findViewById(R.id.webView);
        assertEquals("file:///android_asset/bisskey.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // The asset itself is read to confirm that the bundled page holds a table.
        assertTrue(new String(app.getAssets().open("bisskey.html").readAllBytes()).contains("<table"));
    }

    @Test
    public void settingsRowsShareRateAndOpenLinksOrSayNoAppFound() {
        start(true);
        View settings = swipeTo(4, SettingsFragment.class).getView();
        settings.findViewById(R.id.Share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the app name and its store link on separate lines.
        assertEquals("Satellite Dish Finder:\nhttps://play.google.com/store/apps/details?id=com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, starting an intent that nothing resolves throws, so each row
        // takes its error path: Rate and Privacy toast their own messages, and Moreapp adds a
        // third toast.
        shadowOf(app).checkActivities(true);
        settings.findViewById(R.id.Rate).performClick();
        assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.Privacy).performClick();
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.Moreapp).performClick();
        assertEquals(3, ShadowToast.shownToastCount());

        // Registering a resolver for the market URL lets Rate start a view intent with that exact
        // URL.
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://market.android.com/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        settings.findViewById(R.id.Rate).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
