/*
 * Plain JUnit checks of SatelliteDirection's look angles and of the Satellite table. Azimuth is in
 * degrees clockwise from north and elevation is in degrees above the horizon. The positions cover
 * both hemispheres and satellites east and west of Greenwich. The table must be sorted by
 * longitude, with ids equal to indices.
 */
package satellite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import org.junit.Test;

public class SatelliteDirectionTest {
    /**
     * Builds a direction for a throwaway satellite with id 0 at the given orbital longitude, seen
     * from the given position.
     */
    static SatelliteDirection look(double lat, double lon, float satellite) {
        return new SatelliteDirection(new Satellite(0, "test", satellite), new Pair<>(lat, lon));
    }

    @Test
    public void lookAnglesInBothHemispheresEastAndWest() {
        SatelliteDirection munichAstra = look(48.14, 11.58, 19.2f);
        assertEquals(170, (int) munichAstra.azimuth());
        assertEquals(34.2, munichAstra.elevation(), 0.3);
        SatelliteDirection munichHispasat = look(48.14, 11.58, -30f);
        assertEquals(230, (int) munichHispasat.azimuth());
        assertEquals(21.9, munichHispasat.elevation(), 0.3);
        SatelliteDirection sydneyOptus = look(-33.87, 151.21, 160f);
        // The third argument is a tolerance of 1 degree on the truncated azimuth.
        assertEquals(16, (int) sydneyOptus.azimuth(), 1);
        assertEquals(49.5, sydneyOptus.elevation(), 0.3);
        SatelliteDirection rioStarOne = look(-22.91, -43.17, -70f);
        assertEquals(308, (int) rioStarOne.azimuth(), 1);
        // a satellite on the far side of the earth stands below the horizon
        assertTrue(look(48.14, 11.58, -150f).elevation() < 0);
    }

    @Test
    public void tableIsInOrbitOrderWithEveryIndexTheArcReads() {
        assertTrue(Satellite.all.length >= 157);
        // Starts at 1 so each entry is compared with the one before; all[0].id is not checked.
        for (int i = 1; i < Satellite.all.length; i++) {
            assertTrue(Satellite.all[i - 1].longitude <= Satellite.all[i].longitude);
            assertEquals(i, Satellite.all[i].id);
        }
        // The satellites collection holds exactly one entry per table slot.
        assertEquals(Satellite.all.length, Satellite.satellites.size());
    }
}
