/*
 * Drives the dish-aiming screen. onCreateView builds a SatelliteFinderModel, the model gets sensor
 * and location updates between onResume and onPause, and onModelChanged reacts to its change
 * notifications. Heading changes rotate the compass view and refresh the turn hints, satellite
 * changes refresh the hints, position changes are shown and saved to preferences, and accuracy
 * changes can schedule a calibration toast. The chosen satellite arrives through onActivityResult,
 * or is restored by name in onResume and in the map callback b. onCreateView must run first, since
 * onResume, onPause and onDestroy use the rootView, managers and model it sets.
 */
package app.compass;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.Vibrator;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import c4.kz0;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Norriren.SatefinderViewClassses.SatefinderAppCompassViewClass;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Norriren.SatefinderViewClassses.SatefinderGoogleMapViewFinderClass;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Norriren.SatefinderViewClassses.SatefinderSatelliteAzimuthView;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.LinkedList;

import model.ModelListener;
import model.ObservableModel;
import model.SatelliteFinderModel;
import model.SatelliteInfo;
import prefs.PrefsStore;
import satellite.Satellite;
import satellite.SatelliteDirection;
import support.HardwareCheck;
import support.NoPositionException;
import support.NoSensorDataException;

public class SatelliteFinderFragment extends Fragment implements m4.c_2, ModelListener {
    public SatelliteFinderModel satelliteModel;
    public View rootView;
    public SatefinderAppCompassViewClass compassView = null;
    public TextView satValueView;
    public TextView degreeView;
    public TextView xValueView;
    public TextView yValueView;
    public TextView instructionText;
    public TextView moveView;
    public TextView longitudeView;
    public TextView latitudeView;
    public Sensor accelerometerSensor = null;
    public LocationManager locationManager = null;
    public Sensor magneticSensor = null;
    public SensorManager sensorManager = null;
    /**
     * Limits the calibration toast to one scheduling; the accuracy branch sets it and only
     * onDestroy resets it.
     */
    public Boolean accuracyPosted = false;
    public TextView angleValueView;
    /**
     * Previous raw compass heading, compared with each new one to detect a pass through north;
     * starts at 0.
     */
    public Integer lastAngle = 0;
    /**
     * True while the heading sits in the aligned band, so the vibration fires only on entering it.
     */
    public boolean vibrated = false;
    /**
     * Set at the end of the map callback b; accuracy changes before that schedule no toast.
     */
    public Boolean locationReady = false;
    public Vibrator vibrator = null;
    public ImageView arView;
    public ImageView selectSatView;
    /**
     * Unwrapped heading: it moves by each step between readings instead of staying in 0..359, so
     * it can run past 360 or below 0 after full turns. Null until the first reading after creation
     * or after onPause.
     */
    public Integer angleOffset = null;
    /**
     * At most the six latest unwrapped headings; their mean sets the compass rotation.
     */
    public LinkedList angleHistory = new LinkedList();
    public LinkedList angleSamples = new LinkedList();
    public PrefsStore prefsHelper;
    /**
     * Set by the select-satellite listener while its gate is pending, so further clicks are
     * ignored.
     */
    public boolean clickBusy = false;

    /**
     * Stores the selected satellite's name under the last_satellite key in the activity's private
     * preferences, which b reads back. Nothing is written without a satellite. Any exception, for
     * instance from a detached fragment with no activity, is swallowed.
     */
    public final void saveLastSatellite() {
        try {
            if (satelliteModel.satellite != null) {
                Activity act = this.getActivity();
                SharedPreferences pref = act.getPreferences(0);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString(this.getString(R.string.last_satellite), satelliteModel.satellite.name);
                editor.commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Turns the signed gap between compass heading and satellite azimuth into a text and a colour.
     * Below -10: turn right, red. -10..-2: slowly right, blue. 2..10: slowly left, blue. Above 10:
     * left, red. -1..1: perfect. The gap is 0 whenever no satellite, direction or heading is
     * available, and nothing updates while the model's state is not positive.
     */
    public final void updateAlignmentHints() {
        if (satelliteModel.getState()>0) {
            Integer difference = 0;
            if ((satelliteModel.satellite != null) && (satelliteModel.direction != null)) {
                try {
                    Integer compassAngle = satelliteModel.getCompassAngle();
                    if (compassAngle != null) {
                        Integer satAngle = satelliteModel.direction.azimuth();
                        // Adding 540 instead of 180 on the next line keeps the dividend positive
                        // for any gap above -540. This matters because Java's % takes the
                        // dividend's sign. The result lies in -180..179.
                        difference = (compassAngle - satAngle);
                        // The short way round: heading 350 and azimuth 10 give -20, not 340.
                        difference = ((difference + 540) % 360) - 180;
                    }
                } catch (NoSensorDataException exception) {
                    difference = 0;
                }
            } else {
                difference = 0;
            }

            Integer absdiff = Math.abs(difference);
            // Set again on every call because the aligned branch below clears it.
            instructionText.setText(R.string.Drehen_Sie_die_Antenne);
            String angle = absdiff.toString();
            angleValueView.setText(angle + "°");

            if (difference < -10) {
                vibrated = false;
                moveView.setText(R.string.nach_rechts);
                angleValueView.setTextColor(Color.RED);
            } else if (difference < -1) {
                vibrated = false;
                moveView.setText(R.string.lagnsam_nach_rechts);
                angleValueView.setTextColor(Color.BLUE);
            } else if (difference <= 10) {
                if (difference > 1) {
                    vibrated = false;
                    moveView.setText(R.string.langsam_nach_links);
                    angleValueView.setTextColor(Color.BLUE);
                } else {
                    // Vibrates 100 ms only when the gap enters -1..1 from outside; while it stays
                    // there, vibrated is already true.
                    if (!vibrated) {
                        Bitmap originalImage = BitmapFactory.decodeResource(
                                this.getResources(),
                                R.drawable.sat2
                        );
                        if (vibrator != null) {
                            vibrator.vibrate(100);
                        }
                    }

                    vibrated = true;
                    moveView.setText(R.string.perfekt);
                    angleValueView.setTextColor(Color.BLACK);
                    // Clears the angle and the instruction so only the perfect text remains.
                    angleValueView.setText("");
                    instructionText.setText("");
                }
            } else {
                vibrated = false;
                moveView.setText(R.string.nach_links);
                angleValueView.setTextColor(Color.RED);
            }
        }
    }

    @Override
    public final void onModelChanged(SatelliteFinderModel source, ObservableModel.ChangeType api) {
        if (api == ObservableModel.ChangeType.MAGETIC_SATE_POSITION) {
            // Any exception in this branch is swallowed, so a failed reading is simply skipped.
            try {
                Integer compassAngle = satelliteModel.getCompassAngle();
                Integer v1 = lastAngle;
                Integer angle2;

                // A jump of more than 40 degrees between readings is taken as a pass through north
                // rather than a real turn.
                Boolean overlap = (Math.max(lastAngle,compassAngle)-Math.min(lastAngle,compassAngle)) > 40? true : false;
                if(overlap){
                    Log.d("Nulldurchgang", "wahr");
                    // zero crossing: shift one of the two angles below zero
                    if(Math.abs(v1)<Math.abs(compassAngle)){
                        angle2 =  Math.abs(compassAngle)-360;
                    }
                    else{
                        v1 =  Math.abs(v1)-360;
                        angle2 = compassAngle;
                    }
                }
                else{
                    angle2 = compassAngle;
                }

                Integer diff = v1-angle2;

                Log.d("von:", v1.toString());
                Log.d("nach:", new Integer(angle2).toString());
                Log.d("dif:", diff.toString());

                // The first reading seeds the unwrapped heading with angle2, which may already be
                // shifted. With lastAngle at its initial 0 and a first reading of 300, the seed is
                // -60, the same direction.
                if(angleOffset==null){
                    angleOffset = angle2;
                }
                else{
                    // Later readings move it by the step just measured, so it keeps counting past
                    // 360 instead of jumping back to 0.
                    angleOffset = (angleOffset-diff);
                }


                // Dropping the oldest entry before adding caps the history at six values.
                if(angleHistory.size()>5){
                    angleHistory.remove();
                }
                angleHistory.add(angleOffset);

                // Averaging unwrapped values avoids the wrap problem: 359 and 1, kept as 359 and
                // 361, average to 360, not 180.
                Integer v4 = 0;
                Iterator<Integer> it2 = angleHistory.iterator();
                while(it2.hasNext()){
                    v4 = v4+it2.next();
                }

                if(angleSamples.size()>5){
                    angleSamples.remove();
                }

                // Integer division truncates toward zero; for example, a sum of 1003 over 6
                // entries gives 167. The history holds at least the value just added, so the size
                // is never 0 here.
                Integer ret = v4/angleHistory.size();
                Log.d("calculatedAngle:", angleOffset.toString());

                // Start and end angles are equal, so this sets the dial's rotation without visible
                // motion. fillAfter keeps it after the 250 ms animation ends, and the minus sign
                // turns the dial against the heading about its centre.
                RotateAnimation animation = new RotateAnimation(-ret.intValue(), -ret.intValue(),
                        Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                animation.setDuration(250L);
                animation.setFillAfter(true);
                animation.setAnimationListener(new SatelliteAnimationListener());
                compassView.startAnimation(animation);
                // Stores the raw reading, not the shifted angle2, so the next north-crossing test
                // compares plain headings.
                lastAngle = compassAngle;
                String newAngleString = new Integer(compassAngle.intValue()).toString();
                degreeView.setText(newAngleString + "°");
                updateAlignmentHints();
            } catch (NoSensorDataException satexception) {
            } catch (ArithmeticException songException) {
            } catch (Exception exception) {
            }
        } else if (api == ObservableModel.ChangeType.SATELITELLITE) {
            // A new satellite changes the azimuth, so the hints are recomputed.
            Integer s = satelliteModel.getState();
            if (s > 0) {
                Integer state = satelliteModel.getState();
                SatelliteFinderModel model = satelliteModel;
                int ele = 0;

                if (model.satellite != null) {
                    SatelliteDirection direction = model.direction;
                    if (direction != null) {
                        ele = (int) Math.round(direction.elevation().doubleValue());
                    }
                }

                updateAlignmentHints();
            }
        } else if (api == ObservableModel.ChangeType.SATEPOSITION) {
            try {
                // Three decimals in the default locale's notation, e.g. 48.13719 becomes 48.137.
                // The saved preference strings use the same format.
                DecimalFormat df = new DecimalFormat("##0.000");
                if (latitudeView != null) {
                    if (longitudeView != null) {
                        latitudeView.setText(df.format(satelliteModel.getCoordinates().first));
                        longitudeView.setText(df.format(satelliteModel.getCoordinates().second));
                    }
                }

                // requireContext throws when the fragment is detached, so preferences are written
                // only while it is added.
                if (isAdded()) {
                    prefsHelper = new PrefsStore(
                            this.requireContext()
                    );
                    prefsHelper.editor.putString("latitude",
                            df.format(satelliteModel.getCoordinates().first)
                    );
                    prefsHelper.editor.commit();
                    prefsHelper.editor.putString("longitude",
                            df.format(satelliteModel.getCoordinates().second)
                    );
                    prefsHelper.editor.commit();
                }
            } catch (IllegalStateException e) {
                Log.e("TAG", e.getMessage().toString());
            }
        } else if (api == ObservableModel.ChangeType.SATE_ACCURACY) {
            try {
                int acc = satelliteModel.accuracy;
                // For accuracy values -1 and 1, once b has run, a calibration toast is scheduled
                // one second later on the calling thread's looper. This happens at most once until
                // onDestroy.
                if (acc == ((-1)) ||
                        acc == 1) {
                    if ((locationReady) && (!accuracyPosted)) {
                        accuracyPosted = Boolean.valueOf(true);
                        Handler h = new Handler();
                        h.postDelayed(new AccuracyDelayTask(), 1000);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Map-ready callback. It hands the map and model to the compass view, then seeds the model's
     * position from the last GPS fix, or else the last network fix. Next it restores the satellite
     * saved by saveLastSatellite and notifies listeners. A SecurityException leaves the position
     * unseeded. Everything, including setting locationReady, is skipped when the layout has no
     * compass view.
     */
    @Override
    public final void b(kz0 map) {
        SatefinderAppCompassViewClass compassView = rootView.findViewById(R.id.comapssView);
        if (compassView != null) {
            compassView.setupMap(map, satelliteModel);
            Location lastKnownLocation = null;
            try {
                lastKnownLocation = locationManager.getLastKnownLocation(
                        LocationManager.GPS_PROVIDER
                );
                if (lastKnownLocation == null) {
                    lastKnownLocation = locationManager
                            .getLastKnownLocation(
                        LocationManager.NETWORK_PROVIDER
                    );
                }
            } catch (SecurityException secevtionException) {
            }
            if (lastKnownLocation != null) {
                satelliteModel.onLocationChanged(lastKnownLocation);
            }
            try {
                SatelliteFinderModel model = satelliteModel;
                String lastSatellite = this.getActivity().getPreferences(0).getString(this.getString(R.string.last_satellite), "");
                Satellite selected = null;
                for (SatelliteInfo info : Satellite.satellites) {
                    if (((Satellite) info).name.compareTo(lastSatellite) == 0) {
                        selected = (Satellite) info;
                        break;
                    }
                }
                // Replaces the model's satellite, with null when no saved name matches. A
                // direction is computed only once an observer position exists.
                model.satellite = selected;
                if (selected != null) {
                    Pair<Double, Double> observer = model.observer;
                    if (observer != null) {
                        model.direction = new SatelliteDirection(selected, observer);
                    }
                }
                model.notifyListeners(ObservableModel.ChangeType.SATELITELLITE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.locationReady = true;
        }
    }

    public final class AccuracyDelayTask implements Runnable {
        // Warns that the compass needs calibrating.
        @Override
        public void run() {
            // Runs one second after being posted, when the fragment may be detached; isAdded
            // guards requireContext.
            if (isAdded()) {
                Toast.makeText(requireContext(), R.string.calibrate_compass, Toast.LENGTH_LONG).show();
            }
        }
    }

    public final class SatelliteAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }
    }

    /**
     * Receives the pick from SelectSateActivity, started with request code 10001 by
     * SatelliteSelectClickListener; -1 is Activity.RESULT_OK. The direction is recomputed only
     * when the observer position is known, then listeners are told.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001) {
            if (resultCode == -1) {
                if (data != null) {
                    Bundle bundle = data.getExtras();

                    Satellite sat = (Satellite)
                            data.getSerializableExtra("MESSAGE_SELECTED_SATELLITE");
                    if (sat != null) {
                        SatelliteFinderModel model = satelliteModel;
                        model.satellite = sat;
                        if (model.observer != null) {
                            model.direction = new SatelliteDirection(sat,  model.observer);
                        }
                        model.notifyListeners(ObservableModel.ChangeType.SATELITELLITE);
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout, binds the views and creates the model from the last GPS fix, which is
     * null when none exists or permission is missing. It then wires both click listeners, creates
     * the map view and registers this fragment for b. compassView, selectSatView and arView are
     * used without null checks, so the layout must contain them; the map view is optional.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_satellite_finder, container, false);
        satValueView = rootView.findViewById(R.id.sat_value);
        arView = rootView.findViewById(R.id.arviewlay);

        compassView = rootView.findViewById(R.id.comapssView);
        compassView.setLayoutShapeCircle(true);
        SatefinderAppCompassViewClass compass = compassView;
        compass.drawOverlay = true;
        compass.invalidate();
        compassView.setBorderLayoutWidth(2);

        degreeView = rootView.findViewById(R.id.txtGrad);
        xValueView = rootView.findViewById(R.id.txt_xvalue);
        angleValueView = rootView.findViewById(R.id.sat_angle_value);
        instructionText = rootView.findViewById(R.id.comp_value);
        moveView = rootView.findViewById(R.id.move_value);
        longitudeView = rootView.findViewById(R.id.txt_longitude);
        latitudeView = rootView.findViewById(R.id.txt_latetude);
        yValueView = rootView.findViewById(R.id.txt_yvalue);

        SatefinderSatelliteAzimuthView azimuthView = rootView.findViewById(R.id.azimuthView);
        selectSatView = rootView.findViewById(R.id.selectsatlay);

        locationManager = (LocationManager)
                getContext().getSystemService(Context.LOCATION_SERVICE);
        sensorManager = (SensorManager)
                getContext().getSystemService(Context.SENSOR_SERVICE);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Location lastKnownLocation = null;
        try {
            lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException ex) {
        }

        satelliteModel = new SatelliteFinderModel(
                lastKnownLocation
        );

        if(HardwareCheck.isAccelerationNeeded()){
            this.getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            );
        }

        vibrator = (Vibrator) this.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        selectSatView.setOnClickListener(new SatelliteSelectClickListener(this));
        arView.setOnClickListener(new ArViewClickListener(this));
        // Set up the map view
        m4.a_2 mapview = rootView.findViewById(R.id.norriRenMapView);
        if (mapview != null) {
            // The thread policy is relaxed to permitAll only around map creation and restored in
            // finally, even when creation throws.
            StrictMode.ThreadPolicy policy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(
                    new StrictMode.ThreadPolicy.Builder(
                            policy
                    )
                            .permitAll()
                            .build()
            );
            try {
                final m4.a_2.b_2 controller = mapview.o;
                controller.b(savedInstanceState, new a4.g_2(controller, savedInstanceState));
                if (controller.a == null) {
                    a4.a_2.a(mapview);
                }
            } finally {
                StrictMode.setThreadPolicy(policy);
            }
            m4.c_2 mapcall = this;
            // Throws unless called on the main thread, where onCreateView runs.
            Preconditions.checkMainThread("getMapAsync() must be called on the main thread");
            final m4.a_2.b_2 controller = mapview.o;

            a4.c_2 createdMap = controller.a;
            if (createdMap != null) {
                // The map is already created: hand the callback over now.
                m4.a_2.a_3 map = (m4.a_2.a_3) createdMap;
                try {
                    map.b.s3(new m4.e_2(mapcall));
                    return rootView;
                } catch (RemoteException e) {
                    // onCreateView cannot throw the checked RemoteException, so it is rethrown
                    // unchecked.
                    throw new RuntimeRemoteException(e);
                }
            } else {
                // Queue the callback until the map is created.
                controller.i.add(mapcall);
                return rootView;
            }
        }

        return rootView;
    }

    /**
     * Answers the request made in onResume with code 1966. permissions and grantResults are walked
     * in step by index i, which advances for every entry, granted or not. A granted fine-location
     * permission starts location updates; a NoPositionException shows a short error toast
     * (duration 0 is Toast.LENGTH_SHORT).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1966) {

            int i = 0;
            for (String permission : permissions) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (permission.compareToIgnoreCase(Manifest.permission.ACCESS_FINE_LOCATION) == 0) {

                        try {
                            satelliteModel.requestLocationUpdates(locationManager);
                        } catch (NoPositionException exception) {

                            int duration = 0;
                            Toast toast = Toast.makeText(requireContext(), requireContext().getString(R.string.error_msg_no_pos), duration);
                            toast.show();

                        }
                    }
                }
                ++i;
            }
        }

        super.
                onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
        );
    }

    public SatelliteFinderFragment() {
    }

    /**
     * Restarts the map and registers the model for magnetic and accelerometer readings at rate 3,
     * SensorManager.SENSOR_DELAY_NORMAL. It then starts location updates or asks for permission,
     * adds this fragment as model listener and restores the satellite saved under SatName.
     */
    @Override
    public void onResume() {
        super.onResume();
        SatefinderGoogleMapViewFinderClass mapView = this.rootView.findViewById(R.id.norriRenMapView);
        if (mapView != null) {
            m4.a_2.b_2 controller = mapView.o;
            controller.b(null, new a4.i_2(controller));
        }

// Register for sensor updates.
        sensorManager.registerListener(
                satelliteModel,
                magneticSensor,
                3
        );
        sensorManager.registerListener(
                satelliteModel,
                accelerometerSensor,
                3
        );

// Register for GPS updates.
        int permission = ContextCompat.checkSelfPermission(this.getContext(), "android.permission.ACCESS_FINE_LOCATION");
        // A result below 0 means PERMISSION_DENIED; updates then start in
        // onRequestPermissionsResult.
        if (permission < 0) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1966);
        } else {
// Permission granted
            try {
                satelliteModel.requestLocationUpdates(locationManager);
            } catch (NoPositionException exception) {
                int duration = 0;
                Toast toast = Toast.makeText(requireContext(), requireContext().getString(R.string.error_msg_no_pos), duration);
                toast.show();
            }
        }

        // Without this check each resume would add the fragment again, delivering every change
        // more than once.
        if (!satelliteModel.listeners.contains(this)) {
            satelliteModel.listeners.add(this);
        }

        Log.d("Resume", "resume");
        try {
            prefsHelper = new PrefsStore(
                    this.requireContext()
            );
            // getString returns the default when a key is missing, so the labels then show the key
            // names themselves. A name matching no satellite clears the model's satellite.
            String oldTextValue =
                    prefsHelper.preferences.getString("SatName", "SatName");
            if (oldTextValue != null) {
                SatelliteFinderModel model = satelliteModel;
                Satellite selected = null;
                for (SatelliteInfo info : Satellite.satellites) {
                    if (((Satellite) info).name.compareTo(oldTextValue) == 0) {
                        selected = (Satellite) info;
                        break;
                    }
                }
                model.satellite = selected;
                if (selected != null) {
                    Pair<Double, Double> observer = model.observer;
                    if (observer != null) {
                        model.direction = new SatelliteDirection(selected, observer);
                    }
                }
                model.notifyListeners(ObservableModel.ChangeType.SATELITELLITE);
            } else {
                Toast.makeText(getContext(),"No MicArSatellite Found",Toast.LENGTH_SHORT).show();
            }
            satValueView.setText(prefsHelper.preferences.getString("SatName", "SatName"));
            xValueView.setText(prefsHelper.preferences.getString("azimuth", "azimuth"));
            yValueView.setText(prefsHelper.preferences.getString("elevation", "elevation"));
        } catch (NullPointerException e) {
            Log.e("TAG", new StringBuilder("").append(e.getMessage()).toString());
        }
    }

    /**
     * Saves the satellite and re-arms the one-time calibration toast before destroying the map
     * view.
     */
    @Override
    public void onDestroy() {
        saveLastSatellite();
        accuracyPosted = false;
        SatefinderGoogleMapViewFinderClass mapView = this.rootView.findViewById(R.id.norriRenMapView);
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Sensor and location updates and the map stop while paused, and the selected satellite
        // is saved.
        SatefinderGoogleMapViewFinderClass mapView = this.rootView.findViewById(R.id.norriRenMapView);
        if (mapView != null) {
            mapView.onPause();
        }
        // Unregistering by listener alone drops both sensors registered in onResume.
        sensorManager.unregisterListener(satelliteModel);
        locationManager.removeUpdates(satelliteModel);
        saveLastSatellite();
        // The next heading after resume reseeds angleOffset, and the history starts again with it.
        angleOffset = null;
        angleHistory.clear();
        super.onPause();
    }

}
