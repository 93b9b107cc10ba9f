/*
 * Checks the satellite-channel screens in Robolectric. The menu activity lists five satellites,
 * and each row starts one channel activity. Each channel activity shows its title, an up arrow,
 * channel rows and a banner. Back from the menu resets the AR refresh delay. The row helper turns
 * any adapter row into "title | subtitle" text, so both kinds of list are compared the same way.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewSatChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewMainActivity;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ARViewSatchannelMainTest {
    /**
     * Asks the adapter for a fresh view with a null convertView, so no recycled row can carry old
     * text, then joins the two standard text fields of that row.
     */
    static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + " | "
                + ((TextView) row.findViewById(android.R.id.text2)).getText();
    }

    @Test
    public void listsTheFiveSatellitesAndEachRowOpensItsScreen() {
        ARViewSatchannelMain screen = Robolectric.buildActivity(ARViewSatchannelMain.class).setup().get();
        ListView list = screen.findViewById(R.id.SatteliteLS);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Astra 1G | 19.2° E", row(list, 0));
        assertEquals("Nilesat | 7.0° W", row(list, 4));
        Class<?>[] opened = {ARViewAstra1G.class, ARViewBadr.class, ARViewHotbird.class,
                ARViewAtlanticBird2.class, ARViewNilesat.class};
        // Each click is checked against the next started intent, which also takes it off the
        // queue, so item i must map to opened[i] in order: position 2 must start ARViewHotbird.
        for (int i = 0; i < 5; i++) {
            list.getOnItemClickListener().onItemClick(list, null, i, i);
            assertEquals(opened[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // Position 5 is one past the last row; the list must start nothing for it.
        list.getOnItemClickListener().onItemClick(list, null, 5, 5);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void eachSatelliteScreenShowsTitleUpArrowRowsAndALoadedBanner() {
        Object[][] screens = {
                {ARViewAstra1G.class, "Das Erste HD | 11494  H  22000"},
                {ARViewBadr.class, "Al Jazeera | 11334  V  27500"},
                {ARViewHotbird.class, "Rai 1 | 11766  H  27500"},
                {ARViewAtlanticBird2.class, "Canal Algerie | 11591  V  27500"},
                {ARViewNilesat.class, "Al Jazeera | 11636  V  27500"}};
        for (Object[] expected : screens) {
            // The unchecked cast is needed because the table holds plain Objects; only the class
            // and the expected first row differ between screens.
            @SuppressWarnings("unchecked")
            AppCompatActivity screen = Robolectric.buildActivity((Class<? extends AppCompatActivity>) expected[0]).setup().get();
            assertTrue(screen.getTitle().toString().endsWith("channels Frequencies"));
            ActionBar bar = screen.getSupportActionBar();
            assertTrue(bar.isShowing());
            // The up arrow counts as shown when the DISPLAY_HOME_AS_UP bit is set, whatever the
            // other display flags are.
            assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            ListView list = screen.findViewById(R.id.SatteliteLS);
            assertTrue(list.getAdapter().getCount() >= 3);
            assertEquals(expected[1], row(list, 0));
            AdView banner = screen.findViewById(R.id.adView);
            assertNotNull(banner.request);
            assertEquals(1, banner.getChildCount());
            // Clicking home must finish the channel screen and so step back to the menu.
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void backClearsTheArRefreshDelayAndCloses() {
        // The static delay gets a non-zero value first, so a zero read after back can only come
        // from the back handling.
        ARViewMainActivity.refreshDelayMs = 3000;
        Activity screen = Robolectric.buildActivity(ARViewSatchannelMain.class).setup().get();
        screen.onBackPressed();
        assertEquals(0, ARViewMainActivity.refreshDelayMs);
        assertTrue(screen.isFinishing());
    }
}
