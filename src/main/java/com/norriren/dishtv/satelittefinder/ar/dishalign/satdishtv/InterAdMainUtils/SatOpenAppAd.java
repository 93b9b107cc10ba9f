/*
 * Shows an app-open ad when the observed lifecycle reaches ON_START, and keeps one loaded ad ready
 * in between. The activity lifecycle callbacks keep currentActivity pointing at the latest started
 * or resumed activity. onAppForegrounded shows the ad on that activity, and loadAd uses the same
 * activity as the request context and as the source of the ad unit string. appOpenAd is the shared
 * slot: loadAd fills it asynchronously and starts no new load while it is non-null. Neither path
 * runs unless the instance is registered both as activity lifecycle callbacks and as a lifecycle
 * observer.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.InterAdMainUtils;

import ads.AdGate;
import ads.AdShowCallback;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Activites.MicSplashActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public final class SatOpenAppAd implements android.app.Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Holds the single loaded ad; null means nothing is ready and a load may be started.
     */
    @Nullable
    public AppOpenAd appOpenAd = null;
    /**
     * Read before showing; while it is true, a foreground event goes to loadAd instead of showing.
     */
    public boolean isShowingAd = false;
    /**
     * Latest started or resumed activity, or null after that activity is destroyed; both ad paths
     * read it.
     */
    @Nullable
    public Activity currentActivity;

    /**
     * Splash activities are skipped entirely, so nothing is shown or loaded there. When nothing
     * can be shown because an ad is already showing, none is loaded, or another ad is in progress,
     * it falls back to loadAd. loadAd returns at once if an ad is held, so the busy cases with a
     * loaded ad do nothing.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    private final void onAppForegrounded() {
        if (currentActivity != null) {
            if (currentActivity instanceof MicSplashActivity) {
                return;
            }
            Log.e("currentActivity", "showAdIfAvailable: " + AdGate.adInProgress);
            if (!this.isShowingAd && this.appOpenAd != null && !AdGate.adInProgress) {
                // The callback is given this instance so it can respond to the show lifecycle.
                AdShowCallback fullScreenContentCallback = new AdShowCallback(this);
                AppOpenAd ad = this.appOpenAd;
                if (ad != null) {
                    ad.setFullScreenContentCallback(fullScreenContentCallback);
                }
                AppOpenAd ad1 = this.appOpenAd;
                // Showing does not clear appOpenAd, so loadAd keeps returning early while the
                // field still holds this ad.
                ad1.show((Activity) currentActivity);
            } else {
                this.loadAd();
            }
            Log.e("TESTAG", "onAdLoaded: maincalled");
        }
    }

    /**
     * Requests one app-open ad for the unit id in the app_open_ad string resource. currentActivity
     * must be non-null here, since it supplies both the context and the string. Success stores the
     * ad in appOpenAd. Failure leaves the field null, so the next foreground event tries again.
     */
    public final void loadAd() {
        // Do not load ad if there is an unused ad.
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                Log.e("TESTAG", "onAdLoaded: Main" + ad);
                // Called when an app open ad has loaded.
                appOpenAd = ad;
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // Called when an app open ad has failed to load.
            }
        };
        // Prepares request data with the test device id, then asks for the ad.
        HashSet<Object> firstSet = new HashSet<>();
        new Bundle();
        HashMap<Object, Object> valueMap = new HashMap<>();
        HashSet<String> deviceIds = new HashSet<>();
        new Bundle();
        HashSet<Object> lastSet = new HashSet<>();
        new ArrayList<>();
        deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        Collections.unmodifiableSet(firstSet);
        Collections.unmodifiableMap(valueMap);
        Collections.unmodifiableSet(deviceIds);
        Collections.unmodifiableSet(lastSet);
        // The request is built with the builder's default options; the load completes later
        // through loadCallback.
        AppOpenAd.load(currentActivity, currentActivity.getString(R.string.app_open_ad), new AdRequest.Builder().build(), loadCallback);
    }

    public void onActivityCreated(@NonNull Activity p0, @Nullable Bundle p1) {

    }

    public void onActivityDestroyed(@NonNull Activity p0) {
        if (this.currentActivity == p0) {
            this.currentActivity = null;
        }
    }

    public void onActivityPaused(@NonNull Activity p0) {

    }

    public void onActivityResumed(@NonNull Activity p0) {
        // currentActivity is set on both start and resume, and cleared when that activity is
        // destroyed.
        this.currentActivity = p0;
    }

    public void onActivitySaveInstanceState(@NonNull Activity p0, @NonNull Bundle p1) {

    }

    public void onActivityStarted(@NonNull Activity p0) {
        this.currentActivity = p0;
    }

    public void onActivityStopped(@NonNull Activity p0) {

    }
}
