// Stand-in for the ad service's banner view (no ad service runs here): a load shows a plain blank
// banner of the set size.
package x2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class i_2 extends FrameLayout {
    public String adUnitId;
    public g_2 adSize = new g_2(320, 50);
    public f_2 request;
    public View banner;

    public i_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads: the blank banner replaces any earlier one. */
    public void a(f_2 request) {
        this.request = request;
        removeAllViews();
        banner = new View(getContext());
        banner.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        addView(banner, new LayoutParams(adSize.a < 0 ? LayoutParams.MATCH_PARENT : Math.round(adSize.a * density),
                Math.round((adSize.b < 0 ? 50 : adSize.b) * density)));
    }
}
