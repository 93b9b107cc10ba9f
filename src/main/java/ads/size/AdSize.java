/*
 * Deprecated wrapper around the Google Mobile Ads AdSize that hands equality, hashing and text
 * form to the wrapped instance. The preset constants go through the int constructor, which builds
 * a new library size, while the other constructor just stores the size it is given. Two wrappers
 * are therefore equal exactly when their wrapped sizes are equal, whichever constructor made them.
 */
package ads.size;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public final class AdSize {

    /**
     * Passes -1 and -2 to the library size unchanged, like every other preset.
     */
    @RecentlyNonNull
    public static final AdSize FULL_WIDTH = new AdSize(-1, -2);

    @RecentlyNonNull public static final AdSize SIZE_320X50 = new AdSize(320, 50);

    @RecentlyNonNull public static final AdSize SIZE_300X250 = new AdSize(300, 250);

    @RecentlyNonNull public static final AdSize SIZE_468X60 = new AdSize(468, 60);

    @RecentlyNonNull public static final AdSize SIZE_728X90 = new AdSize(728, 90);

    @RecentlyNonNull public static final AdSize SIZE_160X600 = new AdSize(160, 600);

    /**
     * Width and height pass straight to the wrapped size with no range check.
     */
    public AdSize(int width, int height) {
        this(new com.google.android.gms.ads.AdSize(width, height));

    }

    public AdSize(@RecentlyNonNull com.google.android.gms.ads.AdSize size) {
        this.size = size;

    }

    @Override
    public final boolean equals(@RecentlyNonNull Object obj) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof AdSize)) {
            return false;
        }

        AdSize adSize = (AdSize) obj;
        return size.equals(adSize.size);
    }

    /**
     * Uses the wrapped size's hash so that it stays consistent with equals.
     */
    @Override
    public final int hashCode() {
        return size.hashCode();
    }

    @Override
    @RecentlyNonNull
    public final String toString() {
        return size.toString();
    }

    public final com.google.android.gms.ads.AdSize size;
}
