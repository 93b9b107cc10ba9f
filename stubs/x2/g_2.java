// Stand-in for the ad service's ad size: width and height in dp, -1 = full width, -2 = auto
// height; `c` is its text ("320x50").
package x2;

import android.content.Context;

public final class g_2 {
    public final int a;
    public final int b;
    public final String c;

    public g_2(int width, int height) {
        a = width;
        b = height;
        c = (width == -1 ? "FULL_WIDTH" : String.valueOf(width)) + "x"
                + (height == -2 ? "AUTO_HEIGHT" : String.valueOf(height));
    }

    /** Adaptive banner for a width in dp: about a sixth of it high, 50 to 90 dp. */
    public static g_2 a(Context context, int widthDp) {
        return new g_2(widthDp, Math.max(50, Math.min(90, Math.round(widthDp / 6.4f))));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof g_2 && ((g_2) obj).a == a && ((g_2) obj).b == b;
    }

    @Override
    public int hashCode() {
        return 31 * a + b;
    }

    @Override
    public String toString() {
        return c;
    }
}
