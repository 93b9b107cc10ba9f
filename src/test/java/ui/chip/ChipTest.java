/*
 * Robolectric tests of the Material Chip. The first checks that a checked change made before any
 * listener exists is dropped, and that later changes reach the listener. The second checks that
 * the chip's outline provider gives a transparent outline without a drawable. With a ChipDrawable
 * set, it copies the drawable's bounds as a rectangle.
 */
package ui.chip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Rect;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChipTest {
    @Test
    public void checkedChangeReachesTheListenerSetLaterAndIsDroppedWithoutOne() {
        Chip chip = new Chip(RuntimeEnvironment.getApplication());
        chip.setChecked(true); // no listener yet: dropped
        List<Boolean> seen = new ArrayList<>();
        chip.setOnCheckedChangeListener((button, checked) -> seen.add(checked));
        chip.setChecked(false);
        chip.toggle();
        // setChecked(false) reports false, then toggle reports true; the earlier true before the
        // listener was set is absent.
        assertEquals(List.of(false, true), seen);
    }

    @Test
    public void outlineComesFromTheChipDrawableOrIsTransparent() {
        Chip chip = new Chip(RuntimeEnvironment.getApplication());
        Outline outline = new Outline();
        chip.getOutlineProvider().getOutline(chip, outline);
        // With no drawable, the provider leaves the outline fully transparent.
        assertEquals(0f, outline.getAlpha(), 0f);

        ChipDrawable drawable = new ChipDrawable();
        drawable.setBounds(0, 0, 80, 32);
        chip.setChipDrawable(drawable);
        Outline drawn = new Outline();
        // Alpha is set to 1 beforehand, and the outline must still be at 1 afterwards.
        drawn.setAlpha(1f);
        chip.getOutlineProvider().getOutline(chip, drawn);
        Rect rect = new Rect();
        // getRect returns true only for a rectangular outline, here filled with the drawable's 80
        // by 32 bounds.
        assertTrue(drawn.getRect(rect));
        assertEquals(new Rect(0, 0, 80, 32), rect);
        assertEquals(1f, drawn.getAlpha(), 0f);
    }
}
