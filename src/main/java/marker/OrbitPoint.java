/*
 * Draws one straight cyan segment between two sky directions. The segment is shifted by the same
 * static rotate offset as the satellite markers, so the arc turns together with them.
 */
package marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * One segment of the geostationary arc, between two neighbouring satellites.
 */
public class OrbitPoint implements Layer {
    public float azimuthStart;
    public float azimuthEnd;
    public float elevationStart;
    public float elevationEnd;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OrbitPoint(Context context) {
        paint.setColor(Color.CYAN);
        paint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas, overlay.OverlayView overlay) {
        // Both ends must project. If either end is behind the camera, or the overlay has no
        // orientation yet, the whole segment is skipped rather than clipped.
        PointF start = overlay.project(azimuthStart + SatelliteMarker.rotationOffset, elevationStart);
        PointF end = overlay.project(azimuthEnd + SatelliteMarker.rotationOffset, elevationEnd);
        if (start != null && end != null) {
            canvas.drawLine(start.x, start.y, end.x, end.y, paint);
        }
    }
}
