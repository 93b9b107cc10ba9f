// Stand-in for the ad service's base class of ad view settings (AdViewConfig extends it).
package ads.formats;

public abstract class BaseAdConfig {
}
