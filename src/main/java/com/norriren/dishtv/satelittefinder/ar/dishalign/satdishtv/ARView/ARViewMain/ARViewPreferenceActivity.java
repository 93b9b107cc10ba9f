/*
 * Loads the AR view settings from shared preferences into check boxes, two text fields and a radio
 * group in onCreate. It writes them all back in one commit in onPause. Keys are read and written
 * under the same names, so the screen always opens on what it last saved. Text that is not a
 * number keeps the stored value instead of being saved.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

/**
 * Edits what the AR view reads from its preferences: the horizon, the orbit arc, GPS or a manual
 * position, and whether markers show names or longitudes.
 */
public class ARViewPreferenceActivity extends AppCompatActivity {
    public SharedPreferences preferences;
    public CheckBox horizon;
    public CheckBox orbit;
    public CheckBox autoGps;
    public EditText manualLatitude;
    public EditText manualLongitude;
    public RadioGroup displayType;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ar_preferences);
        // The signal screen reads its target angles from this same file name; mode 0 is
        // MODE_PRIVATE.
        preferences = getSharedPreferences("com.example.android.location.SHARED_PREFERENCES", 0);
        horizon = findViewById(R.id.horizon_check);
        orbit = findViewById(R.id.orbit_check);
        autoGps = findViewById(R.id.autogps);
        manualLatitude = findViewById(R.id.manual_lat);
        manualLongitude = findViewById(R.id.manual_long);
        displayType = findViewById(R.id.display_type);
        horizon.setChecked(preferences.getBoolean("horizon_check", true));
        orbit.setChecked(preferences.getBoolean("orbit_check", true));
        autoGps.setChecked(preferences.getBoolean("autogps", true));
        manualLatitude.setText(String.valueOf(preferences.getFloat("manual_lat", 0f)));
        manualLongitude.setText(String.valueOf(preferences.getFloat("manual_long", 0f)));
        // The stored value is the id of the checked radio button, defaulting to radioN.
        // getCheckedRadioButtonId gives -1 when none is checked, and that -1 is saved and later
        // passed to check as is.
        displayType.check(preferences.getInt("display_type", R.id.radioN));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // commit writes synchronously, so the values are on disk before onPause returns.
        preferences.edit()
                .putBoolean("horizon_check", horizon.isChecked())
                .putBoolean("orbit_check", orbit.isChecked())
                .putBoolean("autogps", autoGps.isChecked())
                .putFloat("manual_lat", parse(manualLatitude, "manual_lat"))
                .putFloat("manual_long", parse(manualLongitude, "manual_long"))
                .putInt("display_type", displayType.getCheckedRadioButtonId())
                .commit();
    }

    /** The typed number, or the stored one when the text is none. */
    public float parse(EditText field, String key) {
        // " 12.5 " is trimmed and parsed as 12.5. An empty field or text like "abc" makes
        // parseFloat throw, and then the stored value (0 if none) is written back, so a bad entry
        // never erases a saved position.
        try {
            return Float.parseFloat(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return preferences.getFloat(key, 0f);
        }
    }
}
