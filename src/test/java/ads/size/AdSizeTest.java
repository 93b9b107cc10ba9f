/*
 * Checks that AdSize equality and hashCode follow width and height in that order, that a size
 * equals neither a string nor null, and that toString gives width x height.
 */
package ads.size;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AdSizeTest {
    @Test
    public void equalityAndHashFollowTheWrappedSize() {
        assertEquals(new AdSize(320, 50), AdSize.SIZE_320X50);
        assertEquals(new AdSize(320, 50).hashCode(), AdSize.SIZE_320X50.hashCode());
        assertNotEquals(AdSize.SIZE_320X50, new AdSize(50, 320));
        assertNotEquals(AdSize.SIZE_320X50, new AdSize(320, 51));
        assertNotEquals(AdSize.SIZE_320X50, "320x50");
        assertNotEquals(AdSize.SIZE_320X50, null);
        assertEquals("728x90", AdSize.SIZE_728X90.toString());
    }
}
