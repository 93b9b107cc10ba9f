/*
 * Loads an interstitial ad for the unit named in the gate_interstitial string, shows it as soon as
 * it loads, and reports the outcome through the static callback. While the ad is on screen,
 * AdGate.adInProgress is true. Closing the ad clears that flag and reports completion, while a
 * failed load reports cancellation. finish copies the callback and clears the field before calling
 * it, so each callback hears at most once.
 */
package gate;

import android.app.Activity;

import ads.AdGate;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

/**
 * Shows an interstitial ad before an action; when it closes, or can't be shown, the callback set
 * in callback hears of it once.
 */
public final class ActionGate {
    public static boolean enabled = true;
    /**
     * Read only when the ad closes or fails to load, so it must be set before then; it is null
     * again after each report.
     */
    public static GateCallback callback;

    public static void show(Activity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.gate_interstitial), new AdRequest.Builder().build(),
                new InterstitialAd.LoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                AdGate.adInProgress = true;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                AdGate.adInProgress = false;
                                finish(true);
                            }
                        });
                        ad.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        finish(false);
                    }
                });
    }

    /**
     * With no callback set the outcome is dropped, and a second call after a report finds null and
     * does nothing.
     */
    static void finish(boolean completed) {
        GateCallback callback = ActionGate.callback;
        ActionGate.callback = null;
        if (callback == null) {
            return;
        }
        if (completed) {
            callback.onComplete();
        } else {
            callback.onCancel();
        }
    }
}
