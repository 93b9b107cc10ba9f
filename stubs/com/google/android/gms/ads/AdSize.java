// Stand-in for the ad service's ad size: width and height in dp, -1 = full width, -2 = auto
// height; its text is like "320x50".
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;
    private final String text;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
        text = (width == -1 ? "FULL_WIDTH" : String.valueOf(width)) + "x"
                + (height == -2 ? "AUTO_HEIGHT" : String.valueOf(height));
    }

    /** Adaptive banner for a width in dp: about a sixth of it high, 50 to 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The context is ignored and the height follows the width alone, unlike the ad SDK, which
        // measures the device's screen.
        return new AdSize(widthDp, Math.max(50, Math.min(90, Math.round(widthDp / 6.4f))));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AdSize && ((AdSize) obj).width == width && ((AdSize) obj).height == height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return text;
    }
}
