/*
 * Lists the satellites parsed from the sat raw resource and opens that satellite's channel list
 * activity when a row is tapped. onCreate builds the list with the same parser and adapter as the
 * per-satellite screens, and the nested listener maps the tapped row position to a target
 * activity. Leaving this screen resets a shared delay value on the main AR activity.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewSatChannel;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewMainActivity;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

import satlist.SatListAdapter;
import satlist.SatListParser;

public class ARViewSatchannelMain extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Positions 0 to 4 open Astra 1G, Badr, Hotbird, Atlantic Bird 2 and Nilesat, in that order,
     * and any other position does nothing. The match is by row index, so reordering the rows of
     * the sat resource changes which screen each row opens.
     */
    public final class ChannelClickListener implements android.widget.AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> adapterview, View paramView, int number, long paramLong) {


            if (number == 0)
                startActivity(new Intent(ARViewSatchannelMain.this, ARViewAstra1G.class));

            if (number == 1)
                startActivity(new Intent(ARViewSatchannelMain.this, ARViewBadr.class));


            if (number == 2)
                startActivity(new Intent(ARViewSatchannelMain.this, ARViewHotbird.class));


            if (number == 3)
                startActivity(new Intent(ARViewSatchannelMain.this, ARViewAtlanticBird2.class));



            if (number == 4)
                startActivity(new Intent(ARViewSatchannelMain.this, ARViewNilesat.class));


        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.listview);
        setTitle(getString(R.string.app_name));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        SatListParser parser = new SatListParser();


        parser.parse(getResources().openRawResource(R.raw.sat));

        SatListAdapter adapter = new SatListAdapter(getApplicationContext(), parser.items);
        ListView ch = findViewById(R.id.SatteliteLS);
        ch.setOnItemClickListener(new ChannelClickListener());
        ch.setAdapter(adapter);

    }

    @Override
    public final void onBackPressed() {
        // Sets the static refreshDelayMs on ARViewMainActivity to 0 before the screen closes. The
        // Up arrow is routed here too, so this runs for both ways of leaving.
        ARViewMainActivity.refreshDelayMs = 0;
        finish();
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) onBackPressed();
        else return super.onOptionsItemSelected(item);
        return true;
    }
}
