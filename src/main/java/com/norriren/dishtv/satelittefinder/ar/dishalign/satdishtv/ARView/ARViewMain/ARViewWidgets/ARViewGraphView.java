/*
 * Draws a labelled grid and then the values, either as bars or as a connected line, on a fixed 0
 * to 100 scale, with an optional large centred title. setData stores values, labels and modes in
 * public fields, and onDraw reads them on each pass. setData does not request a redraw itself. One
 * Paint is shared and restyled by each drawing step, so colour, alignment and size carry from one
 * step to the next.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewWidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class ARViewGraphView extends View {
	public static final int DEFAULT_VALUE = 0;
	public float[] values = new float[] {};
	public String[] xLabels = new String[] {};
	public String[] yLabels = new String[] {};
	public String title = "";
	public boolean barMode = true;
	public boolean bigTitle = true;

	public Paint paint = new Paint();

	public ARViewGraphView(Context context, AttributeSet attribute) {
		super(context,attribute);
	}

	/**
	 * Together with getMax this fixes the range at 100, so limitsy is never 0 and the data branch
	 * in onDraw always runs.
	 */
	private float getMin() {
		return 0;
	}

	private float getMax() {
		return 100;
	}

	/**
	 * The arrays are stored as given, not copied, so later changes to them show on the next draw.
	 * A null title keeps the previous one, and a null yLabels becomes an empty array.
	 */
	public final void setData(float[] values, String title, String[] xLabels, String[] yLabels, boolean barMode, boolean bigTitle) {
		this.values = values;
		if (title != null)
			this.title = title;
		this.xLabels = xLabels;
		if (yLabels==null) this.yLabels = new String[] {};
		else this.yLabels = yLabels;
		this.barMode = barMode;
		this.bigTitle = bigTitle;
	}

	@Override
	public final void onDraw(Canvas canvas) {
		// For a 340 by 240 view: width is 339, graphwidth 299 and graphheight 200.
		float border = 20;
		float horstart = border * 2;
		float height = getHeight();
		float width = getWidth() - 1;
		float maxxy = getMax();
		float minxy = getMin();
		float limitsy = maxxy-minxy;
		float graphheight = height - (2 * border);
		float graphwidth = width - (2 * border);

		paint.setTypeface(Typeface.SANS_SERIF);
		paint.setTextAlign(Paint.Align.LEFT);
		// Labels are spread over the grid height, first at the top. With 5 labels and graphheight
		// 200, the lines fall at y 20, 70, 120, 170 and 220. A single label sits at the top.
		int vers = Math.max(yLabels.length - 1, 1);
		for (int i = 0; i < yLabels.length; i++) {
			paint.setColor(Color.DKGRAY);
			float y = ((graphheight / vers) * i) + border;
			canvas.drawLine(horstart, y, width, y, paint);
			paint.setColor(Color.WHITE);
			canvas.drawText(yLabels[i], 0, y, paint);
		}
		// X labels run from horstart to the right edge, so 3 labels with graphwidth 299 fall at x
		// 40, 189.5 and 339. The first is left aligned and the last right aligned so that neither
		// runs off the view. A lone label ends up left aligned because that check comes last.
		int hors = Math.max(xLabels.length - 1, 1);
		for (int i = 0; i < xLabels.length; i++) {
			paint.setColor(Color.DKGRAY);
			float x = ((graphwidth / hors) * i) + horstart;
			canvas.drawLine(x, height - border, x, border, paint);
			paint.setTextAlign(Paint.Align.CENTER);
			if (i == xLabels.length - 1)
				paint.setTextAlign(Paint.Align.RIGHT);
			if (i == 0)
				paint.setTextAlign(Paint.Align.LEFT);
			paint.setColor(Color.WHITE);
			canvas.drawText(xLabels[i], x, height - 4, paint);
		}

		if (!bigTitle) {
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(title, horstart+(graphwidth / 2), border - 4, paint);
		}

		if (limitsy != 0) {
			paint.setColor(Color.LTGRAY);		
			if (barMode) {
				float datalength = values.length;
				// Columns split the grid width evenly. Each bar is green if its value is above the
				// previous one and red if below. It is blue when it is first or equal.
				float colwidth = (width - (2 * border)) / datalength;
				for (int i = 0; i < values.length; i++) {

					float posx = (i * colwidth) + horstart;
					paint.setColor(Color.BLUE);
					if (i != 0) {
						if (values[i] > values[i-1])
							paint.setColor(Color.GREEN);
						else if (values[i] < values[i-1])
							paint.setColor(Color.RED);
					}
					// With graphheight 200, a value of 75 gives valy 50, so the bar spans y 70
					// down to height - 19.
					float valy = graphheight - (((values[i] - minxy) / limitsy) * graphheight);
					canvas.drawRect(posx, border + valy, posx + colwidth -1, height - (border - 1), paint);
				}
			} else {
				paint.setStrokeWidth(3);
				float datalength = values.length;
				float colwidth = (width - (2 * border)) / datalength;
				float halfcol = colwidth / 2;
				float lasty = 0;
				for (int i = 0; i < this.values.length; i++) {
					// Points sit at column centres, and each segment joins the previous point to
					// this one, so nothing is drawn for the first value. With graphheight 200, a
					// value of 25 gives valy 50 and a point at y 170.
					float posx = (i * colwidth) + (horstart + 1) + halfcol;
					paint.setColor(Color.BLUE);
					if (i != 0) {
						if (values[i] > values[i-1])
							paint.setColor(Color.GREEN);
						else if (values[i] < values[i-1])
							paint.setColor(Color.RED);
					}
					float valy = ((values[i] - minxy) / limitsy) * graphheight;
					if (i > 0) {
						canvas.drawLine(posx - colwidth, border - lasty + graphheight, posx, border - valy + graphheight, paint); 
					} 
					lasty = valy;
				}
				paint.setStrokeWidth(1);
			}
		}

		if (bigTitle) {
			String str = title;
			// paint1 is the same object as paint, so the title styling changes the view's paint.
			Paint paint1 = paint;

		    Typeface typeface = paint1.getTypeface();
		    float textSize = paint1.getTextSize();
		    int color = paint1.getColor();
		    
		    float factor = getContext().getResources().getDisplayMetrics().density;
		    // Converts 48 density-independent pixels to pixels, rounded. At density 2 this gives
		    // 96.
		    int titleSizePx = (int)((48F * factor) + 0.5f);
		    
		    paint1.setTextAlign(Paint.Align.CENTER);
		    paint1.setTypeface(Typeface.DEFAULT_BOLD);
		    float titleSize = titleSizePx;
		    paint1.setTextSize(titleSize);
		    
		    // -1 is opaque white as an ARGB int. This first pass is drawn one pixel down and right
		    // of the centre point.
		    int textColor = -1;
		    paint1.setColor(textColor);

		    paint1.setAntiAlias(true);
		    
		    float x = (width - (2 * border))/2 + (2 * border);
		    float y =  (height - (2 * border))/2 + titleSize;
		    canvas.drawText(str, x + 1,  y + 1, paint1);
		    
		    // Second pass in a darker shade of the paint's previous colour
		    float[] hsv = new float[3];
		    Color.colorToHSV(color, hsv);
		    hsv[1] *= 0.7F;
		    hsv[2] *= 0.7F;
		    textColor = Color.HSVToColor(hsv);
		    paint1.setColor(textColor);
		    canvas.drawText(str, x - 1, y - 1, paint1);

		    
		    paint1.setTypeface(typeface);
		    paint1.setTextSize(textSize);		    

		}

	}
}
