/*
 * Creates one SatOpenAppAd per process and registers it both for activity lifecycle callbacks and
 * as an observer of the process lifecycle.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.InterAdMainUtils.SatOpenAppAd;

/**
 * Starts the app-open ad: it follows the activities and hears when the app comes to the front.
 */
public class MicApplication extends Application {
    public SatOpenAppAd appOpenAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Held in a field so the single instance lives as long as the application.
        appOpenAd = new SatOpenAppAd();
        registerActivityLifecycleCallbacks(appOpenAd);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenAd);
    }
}
