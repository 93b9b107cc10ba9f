/*
 * Lists a single satellite's channel frequencies. onCreate sets the list layout with Up
 * navigation, requests a banner ad, then parses the nilesat raw resource and feeds the parsed
 * items to the adapter behind the list.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewSatChannel;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

import satlist.SatListAdapter;
import satlist.SatListParser;

public class ARViewNilesat  extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.listview);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        setTitle("MicArNilesat channels Frequencies");


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        SatListParser parser = new SatListParser();

        // parse has to fill parser.items before returning, since the adapter is created from it on
        // the next step.
        parser.parse(getResources().openRawResource(R.raw.nilesat));


        SatListAdapter adapter = new SatListAdapter(getApplicationContext(), parser.items);
        ((ListView) findViewById(R.id.SatteliteLS)).setAdapter(adapter);


    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow arrives as the home id. It is sent to onBackPressed and returns true, and
        // other ids are passed to the superclass.
        if (item.getItemId() == android.R.id.home) onBackPressed();
        else return super.onOptionsItemSelected(item);
        return true;
    }
}
