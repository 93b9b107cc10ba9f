/*
 * Draws a bitmap centred on the projected direction, with its label below it. The azimuth is
 * shifted by a static offset that every marker and orbit segment shares.
 */
package marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import overlay.OverlayView;

/**
 * A satellite's icon and label at its azimuth and elevation.
 */
public class SatelliteMarker implements Layer {
    /** Degrees added to every marker's azimuth (the rotate button). */
    public static float rotationOffset = 0f;

    public float azimuth;
    public float elevation;
    public Bitmap icon;
    public String label = "";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SatelliteMarker(Context context) {
        paint.setColor(Color.YELLOW);
        paint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 14 sp text follow the user's font size setting.
        paint.setTextSize(14f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas, OverlayView overlay) {
        PointF point = overlay.project(azimuth + rotationOffset, elevation);
        if (point == null) {
            return;
        }
        // Without an icon, the label's baseline sits one text size below the point; with an icon,
        // that distance starts at the icon's lower edge. Example: a 40 px icon and 42 px text put
        // the baseline 20 + 42 = 62 px below the point.
        float half = 0f;
        if (icon != null) {
            canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight() / 2f, null);
            half = icon.getHeight() / 2f;
        }
        canvas.drawText(label, point.x, point.y + half + paint.getTextSize(), paint);
    }
}
