/*
 * Each overlay layer draws itself, placing directions through the overlay's project method.
 */
package marker;

import android.graphics.Canvas;

import overlay.OverlayView;

/**
 * One thing the overlay draws where it stands relative to where the phone points.
 */
public interface Layer {
    void draw(Canvas canvas, OverlayView overlay);
}
