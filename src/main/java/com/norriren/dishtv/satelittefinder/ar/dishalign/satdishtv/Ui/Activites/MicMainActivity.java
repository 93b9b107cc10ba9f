/*
 * Hosts a ViewPager whose pages come from SatelliteTabsAdapter, built on the support fragment
 * manager.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Activites;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.compass.SatelliteTabsAdapter;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

/**
 * The main screen: the finder, compass, satellite info, BISS keys and settings tabs.
 */
public class MicMainActivity extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new SatelliteTabsAdapter(this, getSupportFragmentManager()));
    }

    /** The finder asks through this activity; its answer goes on to the tabs. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every fragment the manager holds receives every result, whichever fragment asked. Each
        // fragment must therefore check the request code itself, or it may act on another's
        // answer.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
