// Stand-in for the ad service's interstitial ad (no ad service runs here): a load delivers a plain
// blank ad; show() tells the callback it was shown, then, on the next turn of the main loop, that
// it was dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(InterstitialAd ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback callback) {
        // No load ever fails here, unlike the ad SDK, and the request is ignored.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback told = callback;
        if (told != null) {
            told.onAdShowedFullScreenContent();
            // Dismissal follows at once rather than when the user closes the ad.
            new Handler(Looper.getMainLooper()).post(told::onAdDismissedFullScreenContent);
        }
    }
}
