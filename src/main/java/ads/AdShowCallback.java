/*
 * Relays a shown ad's full-screen events to its SatOpenAppAd owner by writing straight into the
 * owner's public fields.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.InterAdMainUtils.SatOpenAppAd;

/** Follows the app-open ad on screen: once closed it is dropped and the next one is loaded. */
public final class AdShowCallback extends FullScreenContentCallback {
    public final SatOpenAppAd owner;

    public AdShowCallback(SatOpenAppAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // isShowingAd is true only between this call and the dismiss callback below.
        owner.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Nulling the ad before loadAd means a dismissed ad is never shown twice.
        owner.appOpenAd = null;
        owner.isShowingAd = false;
        owner.loadAd();
    }
}
