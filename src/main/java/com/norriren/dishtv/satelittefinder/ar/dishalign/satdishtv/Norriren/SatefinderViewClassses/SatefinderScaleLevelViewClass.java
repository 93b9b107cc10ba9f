/*
 * Draws a compass dial as a circle that fits the shorter side of the view. It has tick marks every
 * 2 degrees, four crosshair segments, sixteen compass-point labels outside the ring and degree
 * numbers inside it. onSizeChanged sets scale from the screen width and derives center, radius and
 * labelRadius from the view size. onDraw and every size helper read those fields, so a draw before
 * the first size change uses radius 0 and scale 1. pointOnCircle maps a radius and an angle, with
 * 0 at the top and increasing clockwise, to view coordinates.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Norriren.SatefinderViewClassses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

@SuppressLint("AppCompatCustomView")
public class SatefinderScaleLevelViewClass extends ImageView {

    /**
     * Scratch value holding the current tick angle in radians during onDraw.
     */
    public Double angle; // double
    /**
     * The view rectangle, rebuilt on each size change.
     */
    public RectF bounds; // RectF
    public Point center; // Point
    /**
     * Radius for the inner degree numbers: the ring radius minus one long tick.
     */
    public Float labelRadius; // float
    public Float radius; // float
    /**
     * Size multiplier of 1, 1.5, 2 or 2.5 that every length and font helper scales by.
     */
    public Float scale; // float

    public SatefinderScaleLevelViewClass(Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
        this.bounds = new RectF(0.0F, 0.0F, 1.0F, 1.0F);
        this.center = new Point();
        Float initScale = 0.0F;
        this.labelRadius = this.radius = initScale;
        this.scale = 1.0F;
    }

    /**
     * @param drawView canvas to draw on
     */

    public void onDraw(@NonNull Canvas drawView) {
        super.onDraw(drawView);
        Paint paint = getPaintVal();
        // Even i from 0 to 360 gives 181 ticks, and 0 and 360 fall on the same spot. Multiples of
        // 10 get the long length; at scale 1.5 that is 30 px against 19 px for the others. Each
        // tick runs inward from the ring.
        for (int i = 0; i < 361; i++) {
            if (i % 2 == 0) {
                angle = i * 3.141592653589793 / 180.0;
                Integer len = Integer.valueOf(i).intValue() % 10 == 0 ? get45DegreeLen_Val() : getDegreeLen_Val();
                Point point1 = pointOnCircle(radius, angle);
                Point point2 = pointOnCircle(radius - len, angle);
                drawView.drawLine((float)point2.x, (float)point2.y, (float)point1.x, (float)point1.y, paint);
            }
        }
        drawView.drawCircle((float)center.x, (float)center.y, radius, paint);
        // Four axis segments leave a gap around the centre and stop short of the ring. At scale 1
        // with radius 200 they span y from cy+50 to cy+140 and from cy-140 to cy-50, and x from
        // cx-140 to cx-40 and from cx+60 to cx+160. Negative radii place a point on the opposite
        // side.
        Paint lineTwo = getPaintVal();
        Float paintVal = radius * -1.0F;
        Float set45 = paintVal + (get45DegreeLen_Val() * 3.0f);
        Point point = pointOnCircle(set45, 0.0);
        float d = get45DegreeLen_Val() * -1;
        Point point1 = pointOnCircle((2.5F * d), 0.0);
        drawView.drawLine((float)point.x, (float)point.y, (float)point1.x, (float)point1.y, lineTwo);
        point = pointOnCircle(radius - (get45DegreeLen_Val() * 3.0f), 0.0);
        point1 = pointOnCircle((get45DegreeLen_Val() * 2.5F), 0.0);
        drawView.drawLine((float)point.x, (float)point.y, (float)point1.x, (float)point1.y, lineTwo);
        point = pointOnCircle(radius * -1.0F + get45DegreeLen_Val() * 3.0f, 1.5707963267948966);
        point1 = pointOnCircle((float)(get45DegreeLen_Val() * -1) * 2.0F, 1.5707963267948966);
        drawView.drawLine((float)point.x, (float)point.y, (float)point1.x, (float)point1.y, lineTwo);
        point = pointOnCircle(get45DegreeLen_Val() * 3.0f, 1.5707963267948966);
        point1 = pointOnCircle(radius - get45DegreeLen_Val() * 2.0f, 1.5707963267948966);
        drawView.drawLine((float)point.x, (float)point.y, (float)point1.x, (float)point1.y, lineTwo);
        Resources res = getContext().getResources();
        // Sixteen labels, one every 22.5 degrees, with text from string resources. The four
        // cardinals use the large size, the four intercardinals the medium size, and the rest the
        // small size.
        Pair[] labels = {new Pair<>(res.getText(R.string.N),
                getFontSizeVal()),new Pair<>(res.getText(R.string.NNO), getFontSizeSmallVal()),
                new Pair<>(res.getText(R.string.NO), getFontSizeMediumVal()), new Pair<>(res.getText(R.string.ONO),
                getFontSizeSmallVal()), new Pair<>(res.getText(R.string.O), getFontSizeVal()),
                new Pair<>(res.getText(R.string.OSO), getFontSizeSmallVal()), new Pair<>(res.getText(R.string.SO),
                getFontSizeMediumVal()), new Pair<>(res.getText(R.string.SSO), getFontSizeSmallVal()),
                new Pair<>(res.getText(R.string.S), getFontSizeVal()), new Pair<>(res.getText(R.string.SSW),
                getFontSizeSmallVal()), new Pair<>(res.getText(R.string.SW), getFontSizeMediumVal()),
                new Pair<>(res.getText(R.string.WSW), getFontSizeSmallVal()), new Pair<>(res.getText(R.string.W),
                getFontSizeVal()), new Pair<>(res.getText(R.string.WNW), getFontSizeSmallVal()),
                new Pair<>(res.getText(R.string.NW), getFontSizeMediumVal()), new Pair<>(res.getText(R.string.NNW),
                getFontSizeSmallVal())};
        // inside=false puts each baseline 4 px beyond the ring, so the text sits just outside it.
        for (int i = 0; i < 16; i++) {
            drawLabel(drawView, (String)((Pair)labels[i]).first, radius + 4.0F, i * 22.5,
                    (Integer)((Pair)labels[i]).second, false);
        }
        // Eighteen numbers from 0 to 340 in steps of 20, drawn inside the ring at labelRadius - 4.
        // String.format uses the default locale.
        for (int j = 0; j < 18; j++) {
            drawLabel(drawView, String.format("%.0f", j * 20.0), labelRadius - 4.0F, j * 20.0, getFontSizeMediumVal(), true);
        }
    }

    /**
     * Draws a text label rotated around the center of the view.
     */

    public void drawLabel(Canvas canvas, String text, Float distance, Double degrees, Integer textSize, boolean inside) {
        Paint paint = getPaintVal();
        // Style 0 is Typeface.NORMAL.
        paint.setTypeface(Typeface.create("Helvetica", 0));
        paint.setTextSize(textSize.intValue());
        paint.setStyle(Paint.Style.FILL);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        bounds.width();
        bounds.height();
        Float posX = center.x - bounds.width() / 2.0F;
        Float posY = 0.0F;
        if (inside) {
            posY = center.y - distance.floatValue() + bounds.height();
        } else {
            posY = center.y - distance;
        }
        canvas.save();
        Float deg = new Float(degrees.doubleValue());
        canvas.rotate(deg, (float)center.x, (float)center.y);
        canvas.drawText(text, posX, posY, paint);
        canvas.restore();
    }

    /**
     * @param size Radius value
     * @param definedAngels angle in radians
     * @return point on the circle
     */

    public Point pointOnCircle(Float size, Double definedAngels) {
        Double radius = new Double(size);
        Point result = new Point();
        double origin = center.x;
        double length = radius;
        Double angle = definedAngels;
        int coordinate = (int)(origin + length * Math.sin(angle));
        result.x = coordinate;
        origin = center.y;
        length = radius;
        angle = definedAngels;
        coordinate = (int)(origin - length * Math.cos(angle));
        result.y = coordinate;
        return result;
    }

    /**
     * @param width new view width
     * @param height new view height
     */

    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        Point screenSize = getScreenSizeVal();
        if (screenSize.x >= 1440) {
            this.scale = 2.5F;
        } else if (screenSize.x >= 1020) {
            this.scale = 2.0F;
        } else if (screenSize.x >= 720) {
            this.scale = 1.5F;
        }

        this.bounds.left = 0.0F;
        this.bounds.top = 0.0F;
        this.bounds.right = (float)width;
        this.bounds.bottom = (float)height;
        this.center.x = (int)this.bounds.centerX();
        this.center.y = (int)this.bounds.centerY();
        this.radius = Float.valueOf(Math.min(this.bounds.height(), this.bounds.width()) / 2.0F - (float)this.getRadiusOffsetVal());
        this.labelRadius = this.radius - (float)this.get45DegreeLen_Val();
    }

    public int getRadiusOffsetVal() {
        // 45 * scale / 1.5, truncated: 30, 45, 60 and 75 px for scales 1, 1.5, 2 and 2.5.
        return Float.valueOf(this.scale * 45.0F / 1.5F).intValue();
    }

    /**
     * Gets the default display's size in pixels through WindowManager.
     */
    public Point getScreenSizeVal() {
        Display getDisplaySize = ((WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point getSizeStat = new Point();
        getDisplaySize.getSize(getSizeStat);
        return getSizeStat;
    }

    public Paint getPaintVal() {
        Paint getPaintStat = new Paint();
        getPaintStat.setColor(Color.WHITE);
        getPaintStat.setAntiAlias(true);
        getPaintStat.setStyle(Paint.Style.STROKE);
        getPaintStat.setStrokeWidth(2.0F);
        getPaintStat.setAlpha(255);
        return getPaintStat;
    }

    /**
     * Long tick length, 20 * scale truncated. It also sets the crosshair gaps and the labelRadius
     * inset.
     */
    public int get45DegreeLen_Val() {
        return Float.valueOf(this.scale * 20.0F).intValue();
    }

    /**
     * Short tick length, 13 * scale truncated; scale 1.5 gives 19.
     */
    public int getDegreeLen_Val() {
        return Float.valueOf(this.scale * 13.0F).intValue();
    }

    /**
     * Medium font, 18 * scale / 1.3 truncated; scale 2 gives 27.
     */
    public int getFontSizeMediumVal() {
        return Float.valueOf(this.scale * 18.0F / 1.3F).intValue();
    }

    /**
     * Small font, 15 * scale / 1.3 truncated; scale 2 gives 23.
     */
    public int getFontSizeSmallVal() {
        return Float.valueOf(this.scale * 15.0F / 1.3F).intValue();
    }

    /**
     * Large font, 24 * scale truncated; scale 2 gives 48.
     */
    public int getFontSizeVal() {
        return Float.valueOf(this.scale * 24.0F).intValue();
    }

    /**
     * Ring radius in pixels, 0 until the first size change; the compass view reads it for the
     * azimuth line.
     */
    public Float getRadiusVal() {
        return this.radius;
    }
}
