// Stand-in for the ad service's banner view (no ad service runs here): a load shows a plain blank
// banner of the set size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize = new AdSize(320, 50);
    public AdRequest request;
    public View banner;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * A second call works here, while the ad SDK throws IllegalStateException.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Loads: the blank banner replaces any earlier one. */
    public void loadAd(AdRequest request) {
        // Unlike the ad SDK, this load needs no ad unit id.
        this.request = request;
        removeAllViews();
        banner = new View(getContext());
        banner.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.getWidth();
        int height = adSize.getHeight();
        addView(banner, new LayoutParams(width < 0 ? LayoutParams.MATCH_PARENT : Math.round(width * density),
                Math.round((height < 0 ? 50 : height) * density)));
    }
}
