// Stand-in for the ad service's full-screen ad callback.
package com.google.android.gms.ads;

/**
 * Lacks the ad SDK's other callbacks, such as onAdFailedToShowFullScreenContent.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
