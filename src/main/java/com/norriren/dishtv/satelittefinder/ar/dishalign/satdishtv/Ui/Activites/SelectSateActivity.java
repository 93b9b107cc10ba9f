/*
 * Lists Satellite.satellites, each row with its orbit longitude and, when the caller passed a
 * position, its azimuth and elevation from there. Choosing a row stores the satellite's name and
 * look angles through PrefsStore, then returns the satellite to the caller as the result. The
 * position comes only from the intent extras. Without them both fields are NaN, and every angle is
 * left out.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Activites;

import android.content.Intent;
import android.hardware.GeomagneticField;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

import java.util.Locale;

import model.SatelliteInfo;
import prefs.PrefsStore;
import satellite.Satellite;
import satellite.SatelliteDirection;

/**
 * The satellite picker: each satellite with its direction from the finder's position. The choice
 * is stored for the finder and the info tab, and returned to the finder.
 */
public class SelectSateActivity extends AppCompatActivity {
    public double latitude;
    public double longitude;
    public ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.select_satellite);
        // NaN marks a missing extra, which hasPosition tests for.
        latitude = getIntent().getDoubleExtra("MESSAGE_LATITUDE", Double.NaN);
        longitude = getIntent().getDoubleExtra("MESSAGE_LONGITUDE", Double.NaN);
        list = new ListView(this);
        // The adapter holds SatelliteInfo items but each one is cast to Satellite, so the list
        // must hold only Satellite objects.
        list.setAdapter(new ArrayAdapter<SatelliteInfo>(this, android.R.layout.simple_list_item_2,
                android.R.id.text1, Satellite.satellites) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Satellite satellite = (Satellite) getItem(position);
                // A longitude of -5.0 shows as "5.0° W" and 19.2 as "19.2° E"; Locale.US keeps a
                // dot as the decimal separator.
                String where = String.format(Locale.US, "%.1f° %s", Math.abs(satellite.longitude),
                        satellite.longitude < 0 ? "W" : "E");
                if (hasPosition()) {
                    SatelliteDirection direction = direction(satellite);
                    where += String.format(Locale.US, "   azimuth %d°  elevation %.1f°",
                            direction.azimuth(), direction.elevation());
                }
                ((TextView) row.findViewById(android.R.id.text2)).setText(where);
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) ->
                choose((Satellite) Satellite.satellites.get(position)));
        setContentView(list);
    }

    public boolean hasPosition() {
        // Both coordinates must be present; one alone counts as no position.
        return !Double.isNaN(latitude) && !Double.isNaN(longitude);
    }

    public SatelliteDirection direction(Satellite satellite) {
        // A new SatelliteDirection is built on each call, so every row drawn and every choice
        // computes its angles again.
        return new SatelliteDirection(satellite, new Pair<>(latitude, longitude));
    }

    /** Stores the satellite with its look angles (none without a position) and returns it. */
    public void choose(Satellite satellite) {
        PrefsStore store = new PrefsStore(this);
        store.editor.putString("SatName", satellite.name);
        if (hasPosition()) {
            SatelliteDirection direction = direction(satellite);
            int azimuth = direction.azimuth();
            // Declination at sea level and the current time, from the magnetic field model in
            // GeomagneticField.
            float declination = new GeomagneticField((float) latitude, (float) longitude, 0f,
                    System.currentTimeMillis()).getDeclination();
            // compass is the azimuth turned into a magnetic bearing. With azimuth 150 and
            // declination 4.5 it stores 145.5°. With azimuth 2 and declination 4.5, (2 - 4.5) %
            // 360 is -2.5, and the added 360 and second modulo bring it to 357.5°.
            store.editor.putString("azimuth", azimuth + "°")
                    .putString("elevation", String.format(Locale.US, "%.1f°", direction.elevation()))
                    .putString("lnbskew", String.format(Locale.US, "%.1f°", direction.skew()))
                    .putString("compass", String.format(Locale.US, "%.1f°", ((azimuth - declination) % 360 + 360) % 360));
        } else {
            // Without a position the old angles are removed, so values computed for an earlier
            // satellite do not remain.
            store.editor.remove("azimuth").remove("elevation").remove("lnbskew").remove("compass");
        }
        // commit is synchronous, so the values are written before the result is set and the
        // activity finishes.
        store.editor.commit();
        // Putting the satellite as an extra needs Satellite to be Parcelable or Serializable, the
        // types putExtra accepts for objects.
        setResult(RESULT_OK, new Intent().putExtra("MESSAGE_SELECTED_SATELLITE", satellite));
        finish();
    }
}
