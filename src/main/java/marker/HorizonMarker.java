/*
 * Draws a green ring along the horizon by projecting elevation 0 every 2° of azimuth and joining
 * each point to the one before it.
 */
package marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import overlay.OverlayView;

/**
 * The horizon: the line of elevation 0 all around.
 */
public class HorizonMarker implements Layer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizonMarker(Context context) {
        paint.setColor(Color.GREEN);
        // 2 dp, turned into pixels by the display density.
        paint.setStrokeWidth(2f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas, OverlayView overlay) {
        PointF last = null;
        // Running to 360 inclusive closes the ring at north. A point that project leaves null,
        // because it is behind the camera or there is no orientation yet, breaks the line, so no
        // segment is drawn across the gap.
        for (int azimuth = 0; azimuth <= 360; azimuth += 2) {
            PointF point = overlay.project(azimuth, 0f);
            if (last != null && point != null) {
                canvas.drawLine(last.x, last.y, point.x, point.y, paint);
            }
            last = point;
        }
    }
}
