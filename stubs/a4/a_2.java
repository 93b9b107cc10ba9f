// Stand-in for the maps notice shown in a map view whose map could not be created.
package a4;

import android.widget.FrameLayout;
import android.widget.TextView;

public final class a_2 {
    public static void a(FrameLayout mapView) {
        TextView notice = new TextView(mapView.getContext());
        notice.setText("Map unavailable");
        mapView.addView(notice);
    }
}
