/*
 * An image view that rotates to the satellite azimuth and draws an indicator bitmap plus a dashed
 * line toward the compass ring. Its parent compass forwards every satellite event to it, but only
 * SATELITELLITE events change its visibility or rotation. onAttachedToWindow links the view to its
 * compass parent, and onDraw needs that link for the line's end point.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Norriren.SatefinderViewClassses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

import satellite.SatelliteData;
import satellite.SatelliteEvents;
import satellite.SatelliteListener;

@SuppressLint("AppCompatCustomView")
public class SatefinderSatelliteAzimuthView extends ImageView implements SatelliteListener {

    /**
     * Null unless the direct parent is a compass view; without it only the bitmap is drawn.
     */
    public SatefinderAppCompassViewClass compassView;

    /**
     * A null satellite hides the view but keeps its layout space (INVISIBLE, not GONE). A present
     * satellite shows the view and rotates it to the azimuth.
     */
    @Override
    public void onSatelliteUpdate(@NonNull SatelliteData data, @NonNull SatelliteEvents.EventType eventType) {
        if (eventType == SatelliteEvents.EventType.SATELITELLITE && data instanceof SatelliteData) {
            if (data.satellite != null) {
                setVisibility(VISIBLE);
                setAzimutVal(data.getAzimuth());
            } else {
                setVisibility(INVISIBLE);
            }
        }
    }

    public SatefinderSatelliteAzimuthView(Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is centred horizontally, 5 px from the top; for a view 300 wide and a bitmap
        // 40 wide, left is 150 - 20 = 130.
        Bitmap indicator = BitmapFactory.decodeResource(getResources(), R.drawable.satellite_azimuth);
        float left = (float)(getWidth() / 2 - indicator.getWidth() / 2);
        float top = 5.0F;
        canvas.drawBitmap(indicator, left, top, (Paint)null);
        if (compassView != null) {
            // The line runs straight up from 60 px above centre to the ring radius above centre;
            // for height 800 and radius 300, it goes from y 340 to y 100. Because the whole view
            // is rotated, the line follows the azimuth.
            Point p1 = new Point();
            p1.x = getWidth() / 2;
            p1.y = getHeight() / 2 - 60;
            Point p2 = new Point();
            p2.x = p1.x;
            // intValue truncates the radius toward zero, so 299.8 becomes 299.
            p2.y = getHeight() / 2 - compassView.getRadiusScaleVal().intValue();

            Path path = new Path();
            Paint paint = getSatePaintVal();
            path.moveTo(p1.x, p1.y);
            path.lineTo(p2.x, p2.y);
            // The dash pattern is 10 px drawn, 5 px gap, starting at phase 0.
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F);
            paint.setPathEffect(dashPathEffect);
            canvas.drawPath(path, paint);
        }
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(getParent() instanceof SatefinderAppCompassViewClass) {
            compassView = (SatefinderAppCompassViewClass) getParent();
        }
    }

    public Paint getSatePaintVal() {
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0F);
        paint.setAlpha(255);
        return paint;
    }

    /**
     * setRotation rotates the view clockwise by this many degrees about its pivot. The Integer is
     * unboxed to a float, so a null value throws a NullPointerException.
     */
    public void setAzimutVal(Integer azimuth) {
        setRotation(azimuth);
    }
}
