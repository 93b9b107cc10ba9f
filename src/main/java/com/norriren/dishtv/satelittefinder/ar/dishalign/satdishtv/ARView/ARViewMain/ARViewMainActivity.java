/*
 * Shows a landscape camera preview with an overlay of geostationary satellite markers, orbit
 * segments and an optional horizon, each placed by an azimuth and elevation computed from the
 * observer's latitude and longitude. Location flows from a settings check in onResume to onResult,
 * which starts updates, and then to onLocationChanged, which saves the new position in shared
 * preferences, refreshes the coordinate labels, stops updates and starts AutoLocationTask or
 * ManualLocationTask. Those tasks rebuild the overlay through updateSatellites and then chain into
 * OrbitUpdateTask, which adds the orbit segments and hides the spinner. Static fields such as
 * overlayView and the satellite lists are shared by the activity, its inner classes and the
 * background threads. A search box filters satellites by name, and picking one stores and shows
 * the target azimuth and elevation.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewSatChannel.ARViewSatchannelMain;

import h4.b0_2;
import h4.q0_2;
import h4.r0_2;
import h4.s0_2;
import h4.w_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import r3.e_2;

import s3.e1_2;
import s3.l0_2;

import common.CameraView;
import common.CancelClickListener;
import common.DismissRunnable;
import common.RestartClickListener;
import satellite.Satellite;
import common.ShareClickListener;

import marker.HorizonMarker;
import marker.OrbitPoint;
import marker.SatelliteMarker;
import menu.MenuBar;
import menu.MenuItemClickListener;
import overlay.OverlayView;

/**
 * The activity is the listener for every callback it registers: client connection events arrive in
 * onConnected, onConnectionSuspended and onConnectionFailed, each new location in
 * onLocationChanged, and each location settings check result in onResult.
 */
@SuppressLint({"InlinedApi"})

public class ARViewMainActivity extends FragmentActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, ResultCallback<Result> {
    // Every marker, orbit segment and horizon layer is appended to this view's layers. It is
    // static so the background tasks can reach it, and it is created in onCreate; onPause,
    // onResume and onDestroy dereference it without a null check, so they rely on onCreate having
    // created it.
    public static OverlayView overlayView;
    // Centre cursor image, created in onCreate and placed in cursorLayout, whose gravity centres
    // it on screen.
    public static ImageView cursorView = null;
    // Last elevation computed by updateSatellites, in radians; it is written on the AsyncTask
    // worker thread and overwritten for each checked satellite.
    public static double satelliteElevation = 0.0d;
    // Scratch segment for OrbitUpdateTask: each loop iteration replaces it with a new OrbitPoint,
    // whether or not that point is added to the overlay.
    public static OrbitPoint orbitPoint = null;
    // Last marker built by updateSatellites; each checked satellite gets a new instance, so only
    // the reference to the final one stays here.
    public static SatelliteMarker satelliteMarker = null;
    // Bottom status line, white text on a tinted background, placed in statusLayout with bottom
    // gravity.
    public static TextView statusText = null;
    // Shows filteredSatellites; the text watcher sets a fresh adapter on each change, and a tap is
    // resolved by its position in that same list.
    public ListView satelliteList;
    // 5 dp converted to pixels in onCreate, used with paddingTop around the info labels.
    public int paddingBottom;
    public CameraView cameraView;
    // Radio button id read from the "display_type" preference; R.id.radioN labels markers by
    // satellite name, and any other id labels them by longitude with an E or W suffix. It is read
    // in onCreate and again in each onResume.
    public int displayType;
    // Editor for the "rateus" file; onCreate writes "rated" as false through it on every create.
    public SharedPreferences.Editor rateEditor;
    public LinearLayout verticalLineLayout;
    public LinearLayout horizontalLineLayout;
    public LinearLayout emptyLayout;
    public LinearLayout infoLayout;

    // Toggled by the lock icon: true after a tap has run the activity's own onPause, false after
    // the next tap has run onResume.
    public boolean isLocked = false;
    // Replaced in onCreate by a match-parent width, wrap-content height instance that several
    // views share as their layout parameters.
    public LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
    // Hemisphere letters appended to the coordinate labels; onLocationChanged sets both again for
    // each new location.
    public String latitudeDirection = "N";
    public String longitudeDirection = "W";

    // Latest location; restored from the saved bundle, filled by onConnected while still null, and
    // replaced on each onLocationChanged.
    public Location location;
    // Boxed flag set to TRUE or FALSE only when a start or stop request's result callback runs,
    // not when the request is sent. onResume and onSaveInstanceState unbox it, so onCreate gives
    // it FALSE before either of them can run.
    public Boolean requestingLocationUpdates;

    public String lastUpdateTime;  // time stamp of when the location was updated.
    // Built in onCreate with a 10 s interval and a 5 s fastest interval; startLocationUpdates
    // sends it.
    public LocationRequest locationRequest;

    // Wraps locationRequest; onResume and startUpdatesButtonHandler send it for the settings check
    // whose outcome reaches onResult.
    public LocationSettingsRequest locationSettingsRequest;

    // English locale with exactly two fraction digits, so 12.3456 prints as "12.35" with a dot as
    // separator whatever the device locale.
    public NumberFormat numberFormat;
    // Holds newLat, newLong, manual_lat and manual_long, the autogps, mode_pro, horizon_check,
    // orbit_check and display_type settings, and the chosen target's azim_prefs and elev_prefs;
    // the per-satellite flags live in the separate "pref" file.
    public SharedPreferences preferences;
    // Bottom menu of four icons built in onCreate; if its construction throws, the exception is
    // swallowed.
    public MenuBar menuBar;
    // Coordinates copied from preferences when a satellite is tapped and passed to azimuthTo and
    // elevationTo.
    public float targetLatitude = 0.0f;
    public float targetLongitude = 0.0f;
    // Red indeterminate spinner, shown again by onResume unless mode_pro is set and hidden by
    // OrbitUpdateTask when it finishes.
    public ProgressBar progressBar;
    // FrameLayout stacking all content: camera preview and overlay first, then the layout rows,
    // then the splash view, so later children draw over earlier ones.
    public FrameLayout rootLayout;
    // Longitudes, in radians, of the two satellites bounding the orbit segment currently being
    // built.
    public double orbitStart = 0.0d;
    public double orbitEnd = 0.0d;
    public EditText searchEdit;
    public TextView targetAzimuthText;
    public TextView targetElevationText;
    public TextView targetSatelliteText;
    // Order matters: icon i is wired to SearchMenuItemClickListener(i), whose cases 0 to 3 follow
    // this order.
    public static final int[] MENU_ICONS = {R.drawable.composer_satlist, R.drawable.composer_tv, R.drawable.composer_rotate, R.drawable.composer_about};
    // Full satellite list that the search filter reads; onCreate points it at
    // ARViewSatellitesActivity.satellites.
    public static ArrayList<Satellite> allSatellites = new ArrayList<>();
    // Backing list of the search adapter; it is cleared and refilled on each text change and
    // indexed by click position.
    public static ArrayList<Satellite> filteredSatellites = new ArrayList<>();
    public TextView latitudeText;
    public TextView longitudeText;

    // Location services client built in buildGoogleApiClient; onStart calls its d() and onStop its
    // e().
    public l0_2 googleApiClient;


    // Crosshair lines, 2 dp by 30 dp, coloured in onCreate and hidden there and on each onResume.
    public View verticalLine;

    public View horizontalLine;
    // Radian differences between the segment ends' longitudes and the observer's longitude.
    public double startDelta = 0.0d;
    public double endDelta = 0.0d;
    // Milliseconds before the splash overlay is removed.
    public static int splashDuration = 5000;
    // Cleared by the channel list when it closes.
    public static long refreshDelayMs = 0;
    // Rows stacked in rootLayout; each is a direct child of the FrameLayout and positioned by its
    // own gravity.
    public LinearLayout iconLayout;
    public LinearLayout menuLayout;
    public LinearLayout statusLayout;
    public LinearLayout cursorLayout;
    public LinearLayout spacerLayout;
    public LinearLayout searchLayout;
    public LinearLayout progressLayout;
    // 5 dp in pixels, reused as the labels' top padding and as infoLayout's left padding.
    public int paddingTop;

    public ARViewMainActivity() {
        new Timer();
    }

    // Only logs the error code; no resolution is attempted.
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("Connection failed", "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
    }

    // Receives the location settings check sent by onResume and startUpdatesButtonHandler. Status
    // code 0 starts updates directly, code 6 launches the status's resolution with request code 1
    // when one exists, and code 8502 only logs; other codes do nothing.
    @Override
    public final void onResult(Result result) {
        Status status = result.getStatus();
        int statusCode = status.getStatusCode();

        if (statusCode != 0) {
            if (statusCode != 6) {
                if (statusCode == 8502) {
                    Log.i("MainActivity", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                }
            } else {
                Log.i("MainActivity", "Location settings are not satisfied. Show the user a dialog toupgrade location settings ");
                try {
                    PendingIntent pendingIntent = status.getResolution();
                    if (pendingIntent != null) {
                        Preconditions.checkNotNull(pendingIntent);
                        // The outcome of this resolution reaches onActivityResult, which only
                        // forwards to super; updates are requested again through the settings
                        // check of the next onResume.
                        startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException unused) {
                    Log.i("MainActivity", "PendingIntent unable to execute request.");
                }
            }
        } else {
            Log.i("MainActivity", "All location settings are satisfied.");
            startLocationUpdates();
        }
    }


    // Rebuilds the marker layers for the observer's latitude and longitude, both in degrees. It
    // runs inside AsyncTask.doInBackground, which is why it repaints with postInvalidate. It reads
    // indices 0..156 of Satellite.all, so that array needs at least 157 entries.
    public final void updateSatellites(double observerLatitude, double observerLongitude) {
        // Two preference files are read: "pref", holding the per-satellite flags check0 to
        // check156, and the preferences field, holding horizon_check.
        SharedPreferences prefs = getSharedPreferences("pref", 0);
        Boolean state = preferences.getBoolean("horizon_check", true);
        // The horizon toggle defaults to true. Layers are only appended here, so callers clear
        // overlayView.layers before a rebuild, as onLocationChanged and AutoLocationTask's
        // onPreExecute do.
        if (state) {
            overlayView.layers.add(new HorizonMarker(getApplicationContext()));
        }
        double toRadians = Math.toRadians(observerLatitude);
        double toRadians2 = Math.toRadians(observerLongitude);
        // Only satellites whose "check" + index flag is true get a marker; a missing flag counts
        // as false.
        for (int i = 0; i < 157; i++) {
            if (prefs.getBoolean("check" + i, false)) {
                satelliteMarker = new SatelliteMarker(getApplicationContext());
                double toRadians3 = Math.toRadians(Satellite.all[i].longitude);
                double delta = toRadians3 - toRadians2;
                // elevation of a geostationary satellite seen from the given latitude
                satelliteElevation = Math.atan((Math.cos(toRadians) * Math.cos(delta) - 0.15119999647140503d) / Math.sqrt(1.0d - (Math.pow(Math.cos(toRadians), 2.0d) * Math.pow(Math.cos(delta), 2.0d))));
                // Markers lower than 5° are skipped. Worked example: an observer on the equator at
                // the satellite's own longitude gives cosines of 1, a denominator of sqrt(1 − 1) =
                // 0 and a positive infinite ratio, so atan yields 90°.
                if (Math.toDegrees(satelliteElevation) >= 5.0d) {
                    try {
                        // The azimuth comes from a spherical triangle: acos of cos(lat)·cos(delta)
                        // is the angular distance to the point below the satellite, and asin of
                        // sin(delta) over its sine is a raw angle between −90° and 90°. The cos(0)
                        // and sin(0) terms reduce to 1 and 0. For latitude 45° and delta 10° the
                        // distance is about 45.9° and the raw angle about 14.0°.
                        double toDegrees = Math.toDegrees(Math.asin((Math.cos(0.0d) * Math.sin(delta)) / Math.sin(Math.acos((Math.cos(0.0d) * Math.cos(toRadians) * Math.cos(delta)) + (Math.sin(0.0d) * Math.sin(toRadians))))));
                        Log.i("updateSatellites", "" + toDegrees);
                        // Quadrant rules: north of the equator, with any nonzero longitude
                        // difference, the raw angle becomes 180 − x, so 14.0° becomes 166.0°;
                        // south of it, with the satellite to the west, 360 is added, so −14.0°
                        // becomes 346.0°. Latitude exactly 0, equal longitudes and southern
                        // observers with the satellite to the east keep the raw value.
                        if (0.0d <= toRadians || toRadians3 <= toRadians2) {
                            if ((0.0d < toRadians && toRadians3 < toRadians2) || (0.0d < toRadians && toRadians3 > toRadians2)) {
                                toDegrees = 180.0d - toDegrees;
                            } else if (0.0d > toRadians && toRadians3 < toRadians2) {
                                toDegrees += 360.0d;
                            }
                        }
                        // Both angles are stored on the marker in degrees, as floats.
                        satelliteMarker.azimuth = (float) toDegrees;
                        satelliteMarker.elevation = (float) Math.toDegrees(satelliteElevation);
                        try {
                            // A decode failure is printed and the marker is still added.
                            satelliteMarker.icon = BitmapFactory.decodeResource(getResources(), R.drawable.sat);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The name style uses the satellite name; otherwise the absolute longitude
                        // gets W when negative and E when zero or positive, so −30.0 gives "30.0°
                        // W" and 19.2 gives "19.2° E".
                        if (displayType == R.id.radioN) {
                            satelliteMarker.label = Satellite.all[i].name;
                        } else {
                            float longitude = Satellite.all[i].longitude;
                            if (longitude < 0.0f) {
                                satelliteMarker.label = Math.abs(longitude) + "\u00b0 W";
                            } else {
                                satelliteMarker.label = Math.abs(longitude) + "\u00b0 E";
                            }
                        }
                        overlayView.layers.add(satelliteMarker);
                    } catch (Exception e2) {
                        // A failure for one satellite is printed and the loop continues with the
                        // next.
                        e2.printStackTrace();
                    }
                }
            }
        }
        overlayView.postInvalidate();
    }

    // onCreate calls this before onStart touches googleApiClient, so the field is set by then. The
    // builder receives this activity in two collections and a single API entry with no options;
    // the empty lists add nothing.
    public final synchronized void buildGoogleApiClient() {
        Log.i("GoogleApiClient", "Building GoogleApiClient");
        e_2.a_2 builder = new e_2.a_2(this);
        builder.l.add(this);
        builder.m.add(this);
        r3.a_2 api = l4.f_2.a;
        Preconditions.checkNotNull(api, "Api must not be null");
        builder.g.put(api, null);
        Preconditions.checkNotNull(api.a, "Base client builder must not be null");
        List list = Collections.emptyList();
        builder.b.addAll(list);
        builder.a.addAll(list);
        this.googleApiClient = builder.a();
    }

    // Called by onResult after a successful settings check and by onResume. The Looper check needs
    // a calling thread with a prepared Looper; a failed check or any other exception is caught and
    // only printed. requestingLocationUpdates turns TRUE when the request's result arrives, not
    // when this method returns.
    public final void startLocationUpdates() {
        try {
            l0_2 client = googleApiClient;
            LocationRequest request = locationRequest;
            Preconditions.checkNotNull(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
            client.h(new r0_2(client, request, this)).g(new ResultCallback<Result>() {
                @Override
                public final void onResult(Result result) {
                    requestingLocationUpdates = Boolean.TRUE;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Unlike startLocationUpdates this has no try block, so exceptions reach the caller;
    // onLocationChanged and onPause call it inside their own try blocks. The flag turns FALSE once
    // the removal result arrives.
    public final void stopLocationUpdates() {
        l0_2 client = googleApiClient;
        client.h(new s0_2(client, this)).g(new ResultCallback<Result>() {
            @Override
            public final void onResult(Result result) {
                requestingLocationUpdates = Boolean.FALSE;
            }
        });
    }

    // Sends the same settings check that onResume sends; onResult then decides whether to start
    // updates.
    public void startUpdatesButtonHandler(View view) {
        l0_2 client = googleApiClient;
        LocationSettingsRequest settingsRequest = locationSettingsRequest;
        client.g(new b0_2(client, settingsRequest)).g(this);
    }

    // Takes a View parameter like its counterpart and ignores it.
    public void stopUpdatesButtonHandler(View view) {
        stopLocationUpdates();
    }


    // Window features are set first, saved location state is restored, the location client and
    // requests are built, the full-screen view tree with its splash overlay is assembled inside
    // one try block, and the satellite list is loaded last.
    @SuppressLint({"WrongConstant"})
    @Override
    public final void onCreate(Bundle bundle) {
        // Window features must be requested before any content is set: no title, full screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Defaults come first, so a null bundle or one without these keys leaves FALSE and an
        // empty time; the keys match those written by onSaveInstanceState.
        this.requestingLocationUpdates = Boolean.FALSE;
        this.lastUpdateTime = "";
        if (bundle != null) {
            if (bundle.keySet().contains("requesting-location-updates")) {
                this.requestingLocationUpdates = Boolean.valueOf(bundle.getBoolean("requesting-location-updates"));
            }
            if (bundle.keySet().contains("location")) {
                this.location = (Location) bundle.getParcelable("location");
            }
            if (bundle.keySet().contains("last-updated-time-string")) {
                this.lastUpdateTime = bundle.getString("last-updated-time-string");
            }
        }
        // The client must exist before onStart runs, because onStart calls it without a null
        // check.
        buildGoogleApiClient();
        LocationRequest locationRequest = new LocationRequest();
        this.locationRequest = locationRequest;
        // 10 000 ms between updates, and at most one every 5 000 ms.
        locationRequest.setInterval(10000L);
        this.locationRequest.setFastestInterval(5000L);
        this.locationRequest.setPriority(100);
        ArrayList arrayList = new ArrayList();
        LocationRequest locationRequest2 = this.locationRequest;
        if (locationRequest2 != null) {
            arrayList.add(locationRequest2);
        }
        // The settings request carries only locationRequest, with setAlwaysShow(true) and no BLE
        // requirement.
        this.locationSettingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList)
                .setAlwaysShow(true).setNeedBle(false).build();
        // Every create resets "rated" to false, written synchronously through commit.
        SharedPreferences.Editor edit = getSharedPreferences("rateus", 0).edit();
        this.rateEditor = edit;
        edit.putBoolean("rated", false);
        this.rateEditor.commit();
        this.progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyle);
        this.progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        this.searchLayout = new LinearLayout(this);
        this.spacerLayout = new LinearLayout(this);

        this.searchEdit = new EditText(this);
        // This stops the keyboard from opening its full-screen extract editor in landscape.
        this.searchEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        this.progressLayout = new LinearLayout(this);
        this.verticalLineLayout = new LinearLayout(this);
        this.cursorLayout = new LinearLayout(this);
        this.horizontalLineLayout = new LinearLayout(this);
        this.emptyLayout = new LinearLayout(this);
        this.infoLayout = new LinearLayout(this);
        this.menuLayout = new LinearLayout(this);
        this.statusLayout = new LinearLayout(this);
        this.iconLayout = new LinearLayout(this);
        ListView listView = new ListView(this);
        this.satelliteList = listView;
        listView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        // The format is set up here and rebuilt the same way in each onLocationChanged.
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        this.numberFormat = numberFormat;
        numberFormat.setMinimumFractionDigits(2);
        this.numberFormat.setMaximumFractionDigits(2);
        this.preferences = getSharedPreferences("com.example.android.location.SHARED_PREFERENCES", 0);
        // Each create overwrites autogps with true and mode_pro with false, so unless these keys
        // are written again later, onLocationChanged takes its GPS branch and onResume shows the
        // progress bar.
        this.preferences.edit().putBoolean("autogps", true).commit();
        this.preferences.edit().putBoolean("mode_pro", false).commit();
        // Defaults to R.id.radioN, the name-label style, when the key is absent.
        this.displayType = this.preferences.getInt("display_type", R.id.radioN);
        FrameLayout frameLayout = new FrameLayout(getApplicationContext());
        this.rootLayout = frameLayout;
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        try {
            MenuBar menuBar = new MenuBar(this);
            this.menuBar = menuBar;
            // Four icons are created in MENU_ICONS order; each click goes through a
            // MenuItemClickListener wrapping a SearchMenuItemClickListener with the same index. An
            // exception here is swallowed without logging.
            for (int i = 0; i < 4; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(MENU_ICONS[i]);
                MenuBar menuBar2 = this.menuBar;
                View.OnClickListener listener = new SearchMenuItemClickListener(i);
                menuBar2.itemLayout.addView(imageView);
                imageView.setOnClickListener(new MenuItemClickListener(menuBar2, listener));
            }
        } catch (Exception unused) {
        }
        try {
            // The action bar overlay is requested before super.onCreate and setContentView, as
            // requestWindowFeature requires.
            requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
            super.onCreate(bundle);
            Context applicationContext = getApplicationContext();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // 5 dp and 20 dp converted to pixels; at a density of 2.0 they become 10 px and 40 px.
            this.paddingTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
            this.paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
            int applyDimension2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getResources().getDisplayMetrics());
            // The camera preview is added before the overlay, so the overlay draws on top of it;
            // both get the display's full width and height.
            overlayView = new OverlayView(this);
            CameraView cameraView = new CameraView(applicationContext);
            this.cameraView = cameraView;
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            int width = defaultDisplay.getWidth();
            int height = defaultDisplay.getHeight();
            // Screen size in pixels, stored on OverlayView's static fields.
            OverlayView.screenHeight = getBaseContext().getResources().getDisplayMetrics().heightPixels;
            OverlayView.screenWidth = getBaseContext().getResources().getDisplayMetrics().widthPixels;
            this.rootLayout.addView(cameraView, width, height);
            this.rootLayout.addView(overlayView, width, height);
            float density = getApplicationContext().getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.625 the
            // thickness is 2 × 2.625 + 0.5 = 5.75, giving 5 px, and the length is 30 × 2.625 + 0.5
            // = 79.25, giving 79 px.
            int lineThickness = (int) ((2.0f * density) + 0.5f);
            int lineLength = (int) ((density * 30.0f) + 0.5f);
            // Only the second assignment survives: full width, content height.
            this.layoutParams = new LinearLayout.LayoutParams(-1, -1);
            this.layoutParams = new LinearLayout.LayoutParams(-1, -2);
            this.menuBar.setPadding(4, 0, 0, 4);
            this.menuBar.setGravity(Gravity.BOTTOM);
            this.menuBar.setBackgroundColor(0);
            this.searchLayout.setGravity(Gravity.TOP | Gravity.RIGHT);
            this.searchLayout.setOrientation(LinearLayout.VERTICAL);

            this.progressLayout.setGravity(Gravity.CENTER);

            this.verticalLineLayout.setGravity(Gravity.CENTER);
            this.cursorLayout.setGravity(Gravity.CENTER);
            this.horizontalLineLayout.setGravity(Gravity.CENTER);

            this.spacerLayout.setGravity(Gravity.LEFT);

            this.infoLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            this.infoLayout.setOrientation(LinearLayout.VERTICAL);
            this.menuLayout.setGravity(Gravity.BOTTOM);
            View view = new View(this);
            this.verticalLine = view;
            View view2 = new View(this);
            this.horizontalLine = view2;
            this.satelliteList.setOnItemClickListener(new SatelliteClickListener());
            // Red tint on the edit text's background, with white text and hint.
            this.searchEdit.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            this.searchEdit.setTextColor(Color.WHITE);
            this.searchEdit.setHintTextColor(-1);
            this.searchEdit.setHint("Search a satellite");
            this.searchEdit.addTextChangedListener(new SearchTextWatcher());
            // Screen width in pixels, used below for the search panel's left padding.
            Display defaultDisplay2 = ((WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay2.getSize(point);
            int screenWidth = point.x;
            ImageView imageView2 = new ImageView(this);
            cursorView = imageView2;
            imageView2.setBackgroundResource(R.drawable.cursor);
            this.targetSatelliteText = new TextView(this);
            this.targetAzimuthText = new TextView(this);
            this.targetElevationText = new TextView(this);
            // The three target labels start hidden; SatelliteClickListener updates their text.
            this.targetSatelliteText.setVisibility(View.GONE);
            this.targetAzimuthText.setVisibility(View.GONE);
            this.targetElevationText.setVisibility(View.GONE);
            this.latitudeText = new TextView(this);
            this.longitudeText = new TextView(this);
            ImageView imageView3 = new ImageView(this);
            ImageView imageView4 = new ImageView(this);
            statusText = new TextView(this);
            TextView textView = new TextView(this);
            this.latitudeText.setTextColor(getColor(R.color.white));
            this.latitudeText.setPadding(0, this.paddingTop, 0, this.paddingBottom);
            this.longitudeText.setTextColor(getColor(R.color.white));
            this.targetSatelliteText.setText("  Target MicArSatellite : None");
            this.targetSatelliteText.setPadding(0, this.paddingTop, 0, this.paddingBottom);
            this.targetSatelliteText.setTextColor(getColor(R.color.white));
            this.targetAzimuthText.setText("  Target Azimuth : None");
            this.targetAzimuthText.setPadding(0, this.paddingTop, 0, this.paddingBottom);
            this.targetAzimuthText.setTextColor(getColor(R.color.white));
            this.targetElevationText.setText("  Target Elevation : None");
            this.targetElevationText.setPadding(0, this.paddingTop, 0, this.paddingBottom);
            this.targetElevationText.setTextColor(getColor(R.color.white));
            this.latitudeText.setText("  Latitude : Loading...");
            this.longitudeText.setText("  Longitude : Loading...");
            this.longitudeText.setPadding(0, this.paddingTop, 0, this.paddingBottom);
            statusText.setTextColor(Color.WHITE);
            statusText.setBackgroundColor(989855744);
            statusText.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
            statusText.setGravity(Gravity.CENTER_HORIZONTAL);

            View inf = LayoutInflater.from(this).inflate(R.layout.icon_layout, null);
            ImageView locked = inf.findViewById(R.id.locked);
            ImageView screenshot = inf.findViewById(R.id.screenshot);

            // The screenshot icon copies rootLayout's drawing cache into a bitmap, writes it as a
            // quality-100 JPEG into a folder under external storage, plays a click sound and shows
            // the bitmap in a dialog with Share and cancel buttons.
            screenshot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final View layout = rootLayout;
                    // The cache is enabled only around the createBitmap call that reads it.
                    layout.setDrawingCacheEnabled(true);
                    final Bitmap bitmap_ = Bitmap.createBitmap(layout.getDrawingCache());
                    layout.setDrawingCacheEnabled(false);

                    final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhysicsSketchpad";
                    File fileDir = new File(dirPath);

                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    // The name is "sketchpad" followed by System.currentTimeMillis(), so each tap
                    // gets a distinct file unless two fall in the same millisecond.
                    String fileName = "sketchpad" + System.currentTimeMillis() + ".JPEG";
                    final File file = new File(fileDir, fileName);
                    try {
                        final FileOutputStream ostream = new FileOutputStream(file);
                        bitmap_.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                        ostream.flush();
                        ostream.close();
                    } catch (IOException e) {
                        // A write failure is only printed; the sound and the preview dialog still
                        // follow.
                        e.printStackTrace();
                    }
                    final MediaPlayer media = MediaPlayer.create(ARViewMainActivity.this,
                            R.raw.clickmee);
                    // The player releases itself when the sound finishes.
                    media.setOnCompletionListener(MediaPlayer::release);
                    media.start();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(ARViewMainActivity.this, R.style.CustomDialog);
                    final View child = LayoutInflater.from(ARViewMainActivity.this).inflate(R.layout.sample, null);
                    ImageView dailog_image_view = child.findViewById(R.id.dialog_imageview);
                    dailog_image_view.setImageBitmap(bitmap_);
                    builder.setView(child);
                    builder.setNegativeButton("Share", new ShareClickListener(ARViewMainActivity.this));
                    builder.setPositiveButton("cancel", new CancelClickListener());

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    final Handler handler = new Handler();
                    final Runnable runnable = new DismissRunnable(dialog);
                    // DismissRunnable receives the dialog and runs 3 500 ms after it is shown.
                    handler.postDelayed(runnable, 3500);
                }
            });

            // The lock icon calls this activity's own onPause and onResume: the first tap
            // unregisters the overlay's sensor listener and stops location updates, and the next
            // tap registers the listener again and repeats the settings check.
            locked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isLocked)
                    {
                        onPause();
                        isLocked = true;
                    }
                    else
                    {
                        onResume();
                        isLocked = false;
                    }
                }
            });

            this.menuBar.setLayoutParams(this.layoutParams);
            this.verticalLine.setVisibility(View.GONE);
            this.horizontalLine.setVisibility(View.GONE);
            this.verticalLine.setBackgroundColor(-1368742);
            this.horizontalLine.setBackgroundColor(-1368742);
            this.verticalLine.setLayoutParams(new LinearLayout.LayoutParams(lineThickness, lineLength));
            this.horizontalLine.setLayoutParams(new LinearLayout.LayoutParams(lineLength, lineThickness));
            this.progressLayout.addView(this.progressBar);
            this.verticalLineLayout.addView(this.verticalLine);
            this.cursorLayout.addView(cursorView);
            this.horizontalLineLayout.addView(this.horizontalLine);
            this.infoLayout.addView(this.latitudeText);
            this.infoLayout.addView(this.longitudeText);
            this.iconLayout.addView(inf);
            this.iconLayout.setGravity(400);
            this.spacerLayout.setLayoutParams(this.layoutParams);
            this.infoLayout.addView(this.spacerLayout);
            this.infoLayout.addView(this.targetSatelliteText);
            this.infoLayout.addView(this.targetAzimuthText);
            this.infoLayout.addView(this.targetElevationText);
            this.menuLayout.addView(this.menuBar);
            this.statusLayout.addView(statusText);
            this.statusLayout.setGravity(Gravity.BOTTOM);
            this.infoLayout.setOrientation(LinearLayout.VERTICAL);
            this.infoLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            this.infoLayout.setPadding(this.paddingTop, 0, 0, applyDimension2);
            this.infoLayout.setLayoutParams(this.layoutParams);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -1);
            layoutParams2.bottomMargin = 0;
            layoutParams2.gravity = 80;
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
            layoutParams3.gravity = 5;
            this.searchLayout.setLayoutParams(this.layoutParams);
            // The left padding pushes the search box toward the right edge: on a screen 1920 px
            // wide it is 0.7 × 1920 = 1344 px. The panel starts hidden.
            this.searchLayout.setPadding((int) (screenWidth * 0.7f), 105, 0, applyDimension2);
            this.searchLayout.addView(this.searchEdit);
            this.searchLayout.addView(this.satelliteList);
            this.searchLayout.setVisibility(View.GONE);
            // Children are added in stacking order, so later rows draw over earlier ones.
            this.rootLayout.addView(this.progressLayout);
            this.rootLayout.addView(this.searchLayout);
            this.rootLayout.addView(this.emptyLayout);
            this.rootLayout.addView(this.infoLayout);
            this.rootLayout.addView(this.menuLayout);
            this.rootLayout.addView(this.statusLayout);
            this.rootLayout.addView(this.cursorLayout);
            this.rootLayout.addView(this.iconLayout);
            // The splash column is added last so it covers every other child until it is removed.
            final LinearLayout ls = new LinearLayout(this);
            ls.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(-2, -2);
            linearLayoutParams.weight = 1.0f;
            linearLayoutParams.gravity = Gravity.CENTER;
            ImageView ivImage = new ImageView(this);
            ivImage.setLayoutParams(this.layoutParams);
            ivImage.setImageResource(R.drawable.splash_animation);
            AnimationDrawable animationDrawable = (AnimationDrawable) ivImage.getDrawable();
            ls.addView(ivImage);
            this.rootLayout.addView(ls);
            setContentView(this.rootLayout);
            // The frame animation starts after setContentView has attached the view tree.
            animationDrawable.start();
            // splashDuration defaults to 5 000 ms; the postDelayed call removes the splash column
            // after that delay.
            int time = ARViewMainActivity.splashDuration;
            Handler handler = new Handler();
            Runnable removeSplash = new Runnable() {
                @Override
                public void run() {
                    rootLayout.removeView((View) ls);
                }
            };
            long currentTimeMillis = System.currentTimeMillis();
            long delay = time;
            handler.postAtTime(removeSplash, currentTimeMillis + delay);
            handler.postDelayed(removeSplash, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // allSatellites takes the list reference read before ARViewSatellitesActivity.refresh()
        // runs, and ARViewPrefs.prefs is set to the "pref" file before that call.
        ArrayList arrayList2 = ARViewSatellitesActivity.satellites;
        SharedPreferences sharedPreferences = getSharedPreferences("pref", 0);
        ARViewPrefs.prefs = sharedPreferences;
        ARViewSatellitesActivity.refresh();
        allSatellites = arrayList2;
    }

    // Releases the camera held in CameraView's static field when one exists, then unregisters the
    // overlay as its own sensor listener.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Camera camera = CameraView.camera;
        if (camera != null) {
            camera.release();
        }
        OverlayView overlay = overlayView;
        overlay.sensorManager.unregisterListener(overlay);
        Log.i("onDestroy", "onDestroy");
    }

    // Each new location is saved, shown and used to rebuild the overlay, after which updates are
    // stopped; the next settings check in onResume restarts them through onResult. Any exception
    // is printed and the rest of the update is skipped.
    @Override
    public final void onLocationChanged(Location location) {
        try {
            this.location = location;
            this.lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
            this.numberFormat = numberFormat;
            numberFormat.setMinimumFractionDigits(2);
            this.numberFormat.setMaximumFractionDigits(2);
            float latitude = ((float) location.getLatitude());
            float longitude = ((float) location.getLongitude());
            // commit writes synchronously, so the tasks started below read the new values.
            preferences.edit().putFloat("newLat", latitude).commit();
            preferences.edit().putFloat("newLong", longitude).commit();
            // This first hemisphere choice is replaced in both branches below before the labels
            // are built.
            if (preferences.getFloat("newLat", 0.0f) >= 0.0f || preferences.getFloat("manual_lat", 0.0f) >= 0.0f) {
                latitudeDirection = "N";
            } else {
                latitudeDirection = "S";
            }
            float abs = Math.abs(latitude);
            if (longitude >= 0.0f) {
                longitudeDirection = "E";
            } else {
                longitudeDirection = "W";
            }
            float abs2 = Math.abs(longitude);
            // Layers are cleared before a task adds new ones, so markers from the previous
            // position do not remain.
            ARViewPrefs.prefs = getSharedPreferences("pref", 0);
            overlayView.layers.removeAllElements();
            ARViewSatellitesActivity.refresh();
            // GPS branch: a latitude of −33.8688 is shown as "  Latitude : 33.87°S", built from
            // its absolute value and the sign of newLat.
            if (preferences.getBoolean("autogps", true)) {
                if (preferences.getFloat("newLat", 0.0f) >= 0.0f) {
                    latitudeDirection = "N";
                    latitudeText.setText("  Latitude : " + this.numberFormat.format(abs) + '\u00b0' + latitudeDirection);
                } else {
                    latitudeDirection = "S";
                    latitudeText.setText("  Latitude : " + this.numberFormat.format(abs) + '\u00b0' + latitudeDirection);
                }
                if (preferences.getFloat("newLong", 0.0f) >= 0.0f) {
                    longitudeDirection = "E";
                    longitudeText.setText("  Longitude : " + this.numberFormat.format(abs2) + '\u00b0' + longitudeDirection);
                } else {
                    longitudeDirection = "W";
                    longitudeText.setText("  Longitude : " + this.numberFormat.format(abs2) + '\u00b0' + longitudeDirection);
                }
                // The marker rebuild runs only when mode_pro is false; otherwise the overlay stays
                // cleared.
                if (!preferences.getBoolean("mode_pro", false)) {
                    new AutoLocationTask().execute(new String[0]);
                }
            } else {
                // Manual branch: the stored manual_lat and manual_long are shown, negated when
                // negative so the number is positive and the letter carries the sign, e.g. −12.5
                // as "12.50°S". These values, not the received location, position the markers.
                if (preferences.getFloat("manual_lat", 0.0f) >= 0.0f) {
                    latitudeDirection = "N";
                    latitudeText.setText("  Latitude : " + this.numberFormat.format(preferences.getFloat("manual_lat", 0.0f)) + '\u00b0' + latitudeDirection);
                } else {
                    latitudeDirection = "S";
                    latitudeText.setText("  Latitude : " + this.numberFormat.format(-preferences.getFloat("manual_lat", 0.0f)) + '\u00b0' + latitudeDirection);
                }
                if (preferences.getFloat("manual_long", 0.0f) >= 0.0f) {
                    longitudeDirection = "E";
                    longitudeText.setText("  Longitude : " + this.numberFormat.format(preferences.getFloat("manual_long", 0.0f)) + '\u00b0' + longitudeDirection);
                } else {
                    longitudeDirection = "W";
                    longitudeText.setText("  Longitude : " + this.numberFormat.format(-preferences.getFloat("manual_long", 0.0f)) + '\u00b0' + longitudeDirection);
                }
                if (!preferences.getBoolean("mode_pro", false)) {
                    new ManualLocationTask().execute(new String[0]);
                }
            }
            // Updates end after one new location; requestingLocationUpdates becomes FALSE once the
            // removal result arrives.
            stopLocationUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Unregisters the overlay's sensor listener and stops location updates only under the same
    // connection test onResume uses; an exception from that test or the stop is swallowed before
    // super.onPause runs.
    @Override
    public final void onPause() {
        Log.i("onPause", "onPause");
        OverlayView overlay = overlayView;
        overlay.sensorManager.unregisterListener(overlay);
        try {
            e1_2 connection = googleApiClient.r;
            if (connection != null && connection.d()) {
                stopLocationUpdates();
            }
        } catch (Exception unused) {
        }
        super.onPause();
    }

    @SuppressLint({"WrongConstant"})
    @Override
    public final void onResume() {
        // The location settings are checked again on every resume. The result arrives in onResult(),
        // which starts updates when the status is 0.
        l0_2 client = googleApiClient;
        LocationSettingsRequest settingsRequest = locationSettingsRequest;
        client.g(new b0_2(client, settingsRequest)).g(this);
        Log.i("onResume", "onResume");
        // Sensors are registered again because onPause unregistered them.
        overlayView.registerSensorListener();
        this.verticalLine.setVisibility(View.GONE);
        this.horizontalLine.setVisibility(View.GONE);
        // The spinner stays visible until OrbitUpdateTask hides it.
        if (!this.preferences.getBoolean("mode_pro", false)) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
        // Read again so a label style chosen on another screen applies to the next marker rebuild.
        this.displayType = this.preferences.getInt("display_type", R.id.radioN);

        super.onResume();
        e1_2 connection = googleApiClient.r;
        // Updates restart here only if they were running, as recorded by
        // requestingLocationUpdates; the settings check above can also start them through
        // onResult.
        if ((connection != null && connection.d()) && requestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    // Runs when the client connects. If no location is held yet, it asks the location client for
    // the last location and blocks the calling thread for up to 30 s, waiting for the callback to
    // fill atomicReference. The result can be null after a timeout or an exception, and
    // lastUpdateTime is stamped either way.
    @Override
    public final void onConnected(Bundle bundle) {
        Location location;
        Log.i("Connected to GoogleApiClient", "Connected to GoogleApiClient");
        if (this.location == null) {
            l0_2 client = googleApiClient;
            Preconditions.checkArgument(client != null, "GoogleApiClient parameter is required.");

            w_2 locationClient = (w_2) client.i(l4.f_2.d);

            boolean z = false;
            try {
                // waits up to 30 seconds for the last known location
                AtomicReference atomicReference = new AtomicReference();
                CountDownLatch countDownLatch = new CountDownLatch(1);
                locationClient.M(new l4.c_2(0, Long.MAX_VALUE, false), new q0_2(atomicReference, countDownLatch));
                TimeUnit timeUnit = TimeUnit.SECONDS;
                long nanos = timeUnit.toNanos(30L);
                long nanoTime = System.nanoTime() + nanos;
                try {
                    while (true) {
                        try {
                            // The boolean that await returns on timeout is not checked; the loop
                            // ends either way and the reference may still be empty.
                            countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                            break;
                        } catch (InterruptedException e) {
                            // An interrupt shortens the next wait to the remaining time, so an
                            // interrupt after 10 s resumes the wait with about 20 s left, and
                            // finally sets the interrupt flag again.
                            nanos = nanoTime - System.nanoTime();
                            z = true;
                        }
                    }
                } finally {
                    if (z) {
                        Thread.currentThread().interrupt();
                    }
                }
                location = (Location) atomicReference.get();
            } catch (Exception e2) {
                location = null;
            }

            this.location = location;
            this.lastUpdateTime = DateFormat.getTimeInstance().format(new Date());
        }
    }



    // Returns the azimuth in degrees from the given observer to a satellite at satelliteLongitude;
    // SatelliteClickListener shows it and stores it as azim_prefs.
    public static double azimuthTo(ARViewMainActivity arViewMainActivity, float latitude, float longitude, float satelliteLongitude) {
        double radians = Math.toRadians(latitude);
        // Worked example: latitude 45°, longitude 0°, satellite at 10°. tan(10°) / sin(45°) = 0.2494, atan gives
        // 0.2444 rad, and because |ratio| < π the result is π − 0.2444 = 2.897 rad, about 166.0°.
        // This agrees with the bearing that updateSatellites computes for the same inputs.
        double ratio = Math.tan(Math.toRadians(satelliteLongitude) - Math.toRadians(longitude)) / Math.sin(radians);
        double abs = Math.abs(ratio);
        double atan = Math.atan(ratio);
        double azimuth;
        // The branch compares the ratio's size with π. On the equator sin(latitude) is 0, so a
        // nonzero difference gives an infinite ratio: with a non-negative newLat, +∞ yields π/2 +
        // π, or 270°, and −∞ yields −π/2 + π, or 90°; equal longitudes there give 0/0 and a NaN
        // result.
        if (abs < 3.141592653589793d) {
            azimuth = 3.141592653589793d - atan;
        } else {
            azimuth = atan + 3.141592653589793d;
        }
        // The hemisphere is taken from the stored "newLat" preference, not from the latitude, even
        // when manual coordinates are passed in. A southern value turns the bearing by π, and a
        // negative result is then lifted by 2π so the returned degrees fall in 0..360.
        if (arViewMainActivity.preferences.getFloat("newLat", 0.0f) < 0.0d) {
            azimuth -= 3.141592653589793d;
        }
        return Math.toDegrees(azimuth < 0.0d ? azimuth + 6.283185307179586d : azimuth);
    }

    // Same elevation formula as in updateSatellites, but without the 5° cut-off. All three
    // arguments are in degrees. The arithmetic itself does not use arViewMainActivity.
    public static double elevationTo(ARViewMainActivity arViewMainActivity, float latitude, float longitude, float satelliteLongitude) {
        double toRadians = Math.toRadians(latitude);
        double delta = Math.toRadians(satelliteLongitude) - Math.toRadians(longitude);
        // Without the cut-off the value can be negative: with latitude 0 and a 90° difference the
        // numerator is −0.1512 and the denominator 1, so the result is about −8.6°.
        return Math.toDegrees(Math.atan((Math.cos(toRadians) * Math.cos(delta) - 0.15119999647140503d) / Math.sqrt(1.0d - (Math.pow(Math.cos(toRadians), 2.0d) * Math.pow(Math.cos(delta), 2.0d)))));
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Only logs; nothing is retried.
        Log.i("Connection suspended", "Connection suspended");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super, so the result of the settings resolution started with request
        // code 1 is not inspected here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Keys match those onCreate restores; putBoolean unboxes requestingLocationUpdates, which
        // onCreate sets to a non-null value.
        bundle.putBoolean("requesting-location-updates", this.requestingLocationUpdates);
        bundle.putParcelable("location", this.location);
        bundle.putString("last-updated-time-string", this.lastUpdateTime);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        // The client's d() runs before super.onStart, and onStop calls e() after super.onStop;
        // both need buildGoogleApiClient to have run in onCreate.
        googleApiClient.d();
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
        googleApiClient.e();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mic_principal_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back. The satlist and frequencies items finish this activity before starting
        // the next screen, while the item that opens ARViewSignalActivity leaves this activity in
        // place; any other item goes to super.
        Intent intent;
        int itemId = item.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId != R.id.dreambox) {
                if (itemId != R.id.frequencies) {
                    if (itemId != R.id.satlist) {
                        return super.onOptionsItemSelected(item);
                    }
                    intent = new Intent(this, ARViewSatellitesActivity.class);
                    finish();
                } else {
                    intent = new Intent(this, ARViewSatchannelMain.class);
                    finish();
                }
            } else {
                intent = new Intent(this, ARViewSignalActivity.class);
            }
            startActivity(intent);
            return true;
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    // Only onTextChanged acts; the other two callbacks are empty.
    public final class SearchTextWatcher implements TextWatcher {

        @Override
        public final void afterTextChanged(Editable editable) {
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // A name matches when its lowercase or uppercase form contains the typed text, so
            // "alpha" and "ALPHA" both match "Alpha 1" but "Alpha" matches neither; empty text
            // matches every satellite. Matches are copied into new Satellite objects.
            ArrayList arrayList = new ArrayList();
            for (Satellite next : allSatellites) {
                if (next.name.toLowerCase().contains(charSequence) || next.name.toUpperCase().contains(charSequence)) {
                    arrayList.add(new Satellite(next.id, next.name, next.longitude));
                }
            }
            filteredSatellites.clear();
            filteredSatellites.addAll(arrayList);
            // A new adapter is set on each change so the visible list mirrors filteredSatellites.
            satelliteList.setAdapter(new ArrayAdapter<>(ARViewMainActivity.this, android.R.layout.simple_list_item_1, filteredSatellites));
        }
    }

    // Turns a tapped search result into the target: position i indexes filteredSatellites, which
    // backs the adapter, so the index matches as long as that list is unchanged.
    public final class SatelliteClickListener implements AdapterView.OnItemClickListener {
        public SatelliteClickListener() {
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            // With autogps the target uses newLat and newLong, otherwise manual_lat and
            // manual_long. azimuthTo and elevationTo are each evaluated twice with the same
            // inputs, once for the stored float and once for the label.
            if (preferences.getBoolean("autogps", true)) {
                targetLatitude = preferences.getFloat("newLat", 0.0f);
                targetLongitude = preferences.getFloat("newLong", 0.0f);
                SharedPreferences.Editor edit = preferences.edit();
                ARViewMainActivity arViewMainActivity = ARViewMainActivity.this;
                edit.putFloat("azim_prefs", (float) ARViewMainActivity.azimuthTo(arViewMainActivity, arViewMainActivity.targetLatitude, arViewMainActivity.targetLongitude, filteredSatellites.get(i).longitude)).commit();
                SharedPreferences.Editor edit2 = preferences.edit();
                ARViewMainActivity arViewMainActivity2 = ARViewMainActivity.this;
                edit2.putFloat("elev_prefs", (float) ARViewMainActivity.elevationTo(arViewMainActivity2, arViewMainActivity2.targetLatitude, arViewMainActivity2.targetLongitude, filteredSatellites.get(i).longitude)).apply();
                targetSatelliteText.setText("  Target MicArSatellite : " + filteredSatellites.get(i).name);
                targetAzimuthText.setText("  Target Azimuth : " + numberFormat.format(ARViewMainActivity.azimuthTo(ARViewMainActivity.this, targetLatitude, targetLongitude, filteredSatellites.get(i).longitude)));
                targetElevationText.setText("  Target Elevation : " + numberFormat.format(ARViewMainActivity.elevationTo(ARViewMainActivity.this, targetLatitude, targetLongitude, filteredSatellites.get(i).longitude)));
            } else {
                // The manual branch writes both values with commit and updates the azimuth and
                // elevation labels; the target name label keeps its previous text.
                targetLatitude = preferences.getFloat("manual_lat", 0.0f);
                targetLongitude = preferences.getFloat("manual_long", 0.0f);
                SharedPreferences.Editor edit3 = preferences.edit();
                ARViewMainActivity arViewMainActivity3 = ARViewMainActivity.this;
                edit3.putFloat("azim_prefs", (float) ARViewMainActivity.azimuthTo(arViewMainActivity3, arViewMainActivity3.targetLatitude, arViewMainActivity3.targetLongitude, filteredSatellites.get(i).longitude)).commit();
                SharedPreferences.Editor edit4 = preferences.edit();
                ARViewMainActivity arViewMainActivity4 = ARViewMainActivity.this;
                edit4.putFloat("elev_prefs", (float) ARViewMainActivity.elevationTo(arViewMainActivity4, arViewMainActivity4.targetLatitude, arViewMainActivity4.targetLongitude, filteredSatellites.get(i).longitude)).commit();
                targetAzimuthText.setText("  Target Azimuth : " + numberFormat.format(ARViewMainActivity.azimuthTo(ARViewMainActivity.this, targetLatitude, targetLongitude, filteredSatellites.get(i).longitude)));
                targetElevationText.setText("  Target Elevation : " + numberFormat.format(ARViewMainActivity.elevationTo(ARViewMainActivity.this, targetLatitude, targetLongitude, filteredSatellites.get(i).longitude)));
            }
            // All layers are cleared after a selection and the overlay repaints empty; markers
            // return when the next new location starts the tasks again.
            overlayView.layers.removeAllElements();
            overlayView.postInvalidate();
        }
    }

    // Task for GPS coordinates: onPreExecute clears the layers on the UI thread, doInBackground
    // rebuilds markers from newLat and newLong and returns true on both paths, and onPostExecute
    // either reports an error or starts OrbitUpdateTask.
    @SuppressLint({"StaticFieldLeak"})
    public final class AutoLocationTask extends AsyncTask<String, Void, Object> {
        public AutoLocationTask() {
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            overlayView.layers.removeAllElements();
            overlayView.postInvalidate();
        }

        @Override
        public final Object doInBackground(String... strArr) {
            try {
                updateSatellites(preferences.getFloat("newLat", 0.0f), preferences.getFloat("newLong", 0.0f));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }

        @Override
        public final void onPostExecute(final Object obj) {
            // Both coordinates exactly 0, which is also the default for missing keys, count as a
            // failed location; the dialog cannot be cancelled, its OK button goes to
            // RestartClickListener, and no orbit task starts.
            if (preferences.getFloat("newLat", 0.0f) == 0.0f && preferences.getFloat("newLong", 0.0f) == 0.0f) {
                new AlertDialog.Builder(ARViewMainActivity.this).setMessage("Location error! the application will now restart, make sure that the GPS is enabled correctly").setTitle("Location error").setIconAttribute(android.R.attr.alertDialogIcon).setCancelable(false).setPositiveButton(android.R.string.ok, new RestartClickListener(ARViewMainActivity.this)).create().show();
            } else {
                new OrbitUpdateTask().execute(new String[0]);
            }
        }
    }

    // Same steps for the manual coordinates, but onPreExecute clears nothing and onPostExecute
    // starts OrbitUpdateTask without a zero check; onLocationChanged has cleared the layers before
    // starting it.
    @SuppressLint({"StaticFieldLeak"})
    public final class ManualLocationTask extends AsyncTask<String, Void, Object> {
        public ManualLocationTask() {
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(String... strArr) {
            try {
                updateSatellites(preferences.getFloat("manual_lat", 0.0f), preferences.getFloat("manual_long", 0.0f));
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }

        @Override
        public final void onPostExecute(final Object obj) {
            new OrbitUpdateTask().execute(new String[0]);
        }
    }

    // Adds orbit segments in the background when orbit_check is set; onPostExecute then hides the
    // spinner on the UI thread whether or not any segment was added.
    public final class OrbitUpdateTask extends AsyncTask<String, Void, Object> {
        public OrbitUpdateTask() {
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(String... strArr) {
            if (preferences.getBoolean("orbit_check", true)) {
                double latitude;
                double longitude;
                // Coordinates come from the same autogps switch as the marker tasks.
                if (preferences.getBoolean("autogps", true)) {
                    latitude = preferences.getFloat("newLat", 0.0f);
                    longitude = preferences.getFloat("newLong", 0.0f);
                } else {
                    latitude = preferences.getFloat("manual_lat", 0.0f);
                    longitude = preferences.getFloat("manual_long", 0.0f);
                }
                double toRadians = Math.toRadians(latitude);
                double toRadians2 = Math.toRadians(longitude);
                // one orbit segment per pair of neighbouring satellites, wrapping around at the first one
                for (int i = 0; i < 157; i++) {
                    ARViewMainActivity.orbitPoint = new OrbitPoint(getApplicationContext());
                    // Index 0 pairs the last satellite, 156, with the first; every other index
                    // pairs i − 1 with i, so Satellite.all needs at least 157 entries.
                    if (i > 0) {
                        orbitStart = Math.toRadians(Satellite.all[i - 1].longitude);
                        orbitEnd = Math.toRadians(Satellite.all[i].longitude);
                    } else {
                        orbitStart = Math.toRadians(Satellite.all[156].longitude);
                        orbitEnd = Math.toRadians(Satellite.all[0].longitude);
                    }
                    startDelta = orbitStart - toRadians2;
                    endDelta = orbitEnd - toRadians2;
                    // Both ends use the same elevation formula as updateSatellites.
                    double atan = Math.atan((Math.cos(toRadians) * Math.cos(startDelta) - 0.15119999647140503d) / Math.sqrt(1.0d - (Math.pow(Math.cos(toRadians), 2.0d) * Math.pow(Math.cos(startDelta), 2.0d))));
                    double atan2 = Math.atan((Math.cos(toRadians) * Math.cos(endDelta) - 0.15119999647140503d) / Math.sqrt(1.0d - (Math.pow(Math.cos(toRadians), 2.0d) * Math.pow(Math.cos(endDelta), 2.0d))));
                    // Only the start elevation is tested, against 3°, so a segment may end lower
                    // than that.
                    if (Math.toDegrees(atan) >= 3.0d) {
                        // cos(0) and sin(0) reduce these to the distance and raw-angle formulas
                        // that updateSatellites uses; the quadrant rules below are also the same,
                        // applied to each end separately.
                        double acos = Math.acos((Math.cos(orbitStart - toRadians2) * (Math.cos(toRadians) * Math.cos(0.0d))) + (Math.sin(toRadians) * Math.sin(0.0d)));
                        double acos2 = Math.acos((Math.cos(orbitEnd - toRadians2) * (Math.cos(toRadians) * Math.cos(0.0d))) + (Math.sin(toRadians) * Math.sin(0.0d)));
                        double asin = Math.asin((Math.sin(orbitStart - toRadians2) * Math.cos(0.0d)) / Math.sin(acos));
                        double asin2 = Math.asin((Math.sin(orbitEnd - toRadians2) * Math.cos(0.0d)) / Math.sin(acos2));
                        double degrees = Math.toDegrees(asin);
                        double degrees2 = Math.toDegrees(asin2);

                        if (0.0d <= toRadians || orbitStart <= toRadians2) {
                            if ((0.0d < toRadians && orbitStart < toRadians2) || (0.0d < toRadians && orbitStart > toRadians2)) {
                                degrees = 180.0d - degrees;
                            } else if (0.0d > toRadians && orbitStart < toRadians2) {
                                degrees += 360.0d;
                            }
                        }

                        if (0.0d <= toRadians || orbitEnd <= toRadians2) {
                            if ((0.0d < toRadians && orbitEnd < toRadians2) || (0.0d < toRadians && orbitEnd > toRadians2)) {
                                degrees2 = 180.0d - degrees2;
                            } else if (0.0d > toRadians && orbitEnd < toRadians2) {
                                degrees2 += 360.0d;
                            }
                        }

                        OrbitPoint point = ARViewMainActivity.orbitPoint;
                        point.azimuthStart = (float) degrees;
                        point.azimuthEnd = (float) degrees2;
                        point.elevationStart = (float) Math.toDegrees(atan);
                        ARViewMainActivity.orbitPoint.elevationEnd = (float) Math.toDegrees(atan2);
                        // A segment is kept when start minus end azimuth is below 200°: start 350°
                        // and end 10° give 340° and are dropped, while start 10° and end 350° give
                        // −340° and are kept.
                        if (degrees - degrees2 < 200.0d) {
                            overlayView.layers.add(ARViewMainActivity.orbitPoint);
                        }
                    }
                }
                // postInvalidate, because this runs on the worker thread.
                overlayView.postInvalidate();
            }
            return true;
        }

        @Override
        @SuppressLint({"WrongConstant"})
        public final void onPostExecute(final Object obj) {
            // Runs on the UI thread, so the view can be changed directly.
            progressBar.setVisibility(View.GONE);
        }
    }

    // Maps a menu icon index to an action: 0 opens the satellite list, 1 the channel screen and 3
    // the preferences screen, while 2 adds 20 to SatelliteMarker.rotationOffset, so five taps add
    // 100, and redraws with invalidate because clicks arrive on the UI thread. Other indexes do
    // nothing.
    public final class SearchMenuItemClickListener implements View.OnClickListener {

        public int index;

        public SearchMenuItemClickListener(int position) {
            this.index = position;
        }

        @Override
        public final void onClick(View view) {
            switch (this.index) {
                case 0:
                    startActivity(new Intent(ARViewMainActivity.this, ARViewSatellitesActivity.class));
                    return;
                case 1:
                    startActivity(new Intent(ARViewMainActivity.this, ARViewSatchannelMain.class));
                    return;
                case 2:
                    SatelliteMarker.rotationOffset += 20;
                    overlayView.invalidate();
                    return;
                case 3:
                    startActivity(new Intent(ARViewMainActivity.this, ARViewPreferenceActivity.class));
                    return;
                default:
                    return;
            }
        }
    }
}
