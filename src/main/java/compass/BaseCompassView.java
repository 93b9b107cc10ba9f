/*
 * Overrides dispatchDraw to draw the children, optionally clipped to a centered circle. Then it
 * draws an optional translucent black disc over them and, when a border width is set, a white
 * ring. The radius is half the shorter side minus half the border, so the stroke stays inside the
 * view.
 */
package compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that can draw its children clipped to a circle, with a darkening overlay and a border.
 */
public class BaseCompassView extends FrameLayout {
    public boolean shapeCircle;
    /**
     * No setter is here, so it stays false unless set directly.
     */
    public boolean drawOverlay;
    public int borderWidth;
    public final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path clip = new Path();

    public BaseCompassView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setWillNotDraw(false);
        // Alpha 0x55 of 0xFF, about one third opaque.
        overlayPaint.setColor(Color.argb(0x55, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setLayoutShapeCircle(boolean circle) {
        shapeCircle = circle;
        invalidate();
    }

    public void setBorderLayoutWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 200 by 300 view with border 10, the radius is 100 - 5 = 95, so the 10 px stroke
        // spans 90 to 100 and fits the view.
        float radius = Math.min(cx, cy) - borderWidth / 2f;
        // The saved count lets the clip be undone before the border is drawn, so the ring is not
        // cut by the clip.
        int saved = canvas.save();
        if (shapeCircle) {
            clip.reset();
            clip.addCircle(cx, cy, radius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.dispatchDraw(canvas);
        if (drawOverlay) {
            canvas.drawCircle(cx, cy, radius, overlayPaint);
        }
        canvas.restoreToCount(saved);
        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, radius, borderPaint);
        }
    }
}
