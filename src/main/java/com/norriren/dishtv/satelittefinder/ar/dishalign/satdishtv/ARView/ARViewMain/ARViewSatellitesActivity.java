/*
 * Lists Satellite.all with check boxes and keeps each tick in the "pref" file under "check" plus
 * its index. Every click commits that tick, then rebuilds the static satellites list from the file
 * through refresh.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import satellite.Satellite;

/**
 * Every satellite with a check box; the checked ones are the AR view's choice.
 */
public class ARViewSatellitesActivity extends AppCompatActivity {
    /** The current choice, in the order of Satellite.all. */
    public static final ArrayList<Satellite> satellites = new ArrayList<>();

    /**
     * Rebuilds the list from the stored ticks, and leaves it empty while prefs is still null. With
     * check0 and check2 true it holds Satellite.all[0] and Satellite.all[2].
     */
    public static void refresh() {
        satellites.clear();
        if (ARViewPrefs.prefs == null) {
            return;
        }
        for (int i = 0; i < Satellite.all.length; i++) {
            if (ARViewPrefs.prefs.getBoolean("check" + i, false)) {
                satellites.add(Satellite.all[i]);
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle("Satellites");
        // Stored in the static holder so that refresh works without an instance.
        ARViewPrefs.prefs = getSharedPreferences("pref", 0);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, Satellite.all));
        for (int i = 0; i < Satellite.all.length; i++) {
            list.setItemChecked(i, ARViewPrefs.prefs.getBoolean("check" + i, false));
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Keys follow list positions, so a stored tick only matches its satellite while
            // Satellite.all keeps its order.
            ARViewPrefs.prefs.edit().putBoolean("check" + position, list.isItemChecked(position)).commit();
            refresh();
        });
        setContentView(list);
    }
}
