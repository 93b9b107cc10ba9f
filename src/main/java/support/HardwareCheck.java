/*
 * Compares the running API level with Honeycomb's to decide whether to use hardware acceleration.
 */
package support;

import android.os.Build;

public final class HardwareCheck {
    /** Hardware acceleration exists, and is asked for, from API 11. */
    public static boolean isAccelerationNeeded() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
