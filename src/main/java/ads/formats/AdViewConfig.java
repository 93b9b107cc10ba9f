/*
 * A final BaseAdConfig subtype constructed from one boolean and two integers.
 */
package ads.formats;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class AdViewConfig extends BaseAdConfig {
    public AdViewConfig(boolean flag, int first, int second) {
    }
}
