/*
 * Global-layout callback for AppIntro that sets up and requests the banner ad the first time
 * layout completes. It reads the activity's initialLayoutComplete, adView and binding. It sets the
 * ad unit, works out a width in dp, picks the anchored adaptive size for the current orientation,
 * and then loads a default AdRequest. An unset adView or binding raises Kotlin's
 * uninitialized-property exception instead of being skipped.
 */
package ui.intro;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Appintro.AppIntro;

import databinding.AppIntroBinding;

import kotlin.jvm.internal.Intrinsics;

public final class IntroLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AppIntro appIntro;

    public IntroLayoutListener(AppIntro appIntro) {
        this.appIntro = appIntro;
    }

    // Loads the adaptive banner once, sized to the container width or the screen width if not laid out yet.
    @Override
    public final void onGlobalLayout() {
        AppIntro appIntro = this.appIntro;
        Intrinsics.checkNotNullParameter(appIntro, "this$0");
        // The flag is set before any other work, so the frequent later layout passes do nothing,
        // even when this pass throws.
        if (!appIntro.initialLayoutComplete) {
            appIntro.initialLayoutComplete = true;
            AdView adView = appIntro.adView;
            if (adView != null) {
                // 1 means use the screen width; it is cleared to 0 once the container reports a
                // nonzero width.
                int useScreenWidth = 1;
                adView.setAdUnitId(appIntro.getString(R.string.adaptive_banner));
                AdView adViewToSize = appIntro.adView;
                if (adViewToSize != null) {
                    // The display metrics give the screen width in pixels and the density used to
                    // turn pixels into dp.
                    Display defaultDisplay = appIntro.getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    float density = displayMetrics.density;
                    AppIntroBinding binding = appIntro.binding;
                    if (binding != null) {
                        float zero = (float) 0;
                        // The width is 0 while the container has not been measured.
                        float width = (float) binding.adContainer.getWidth();
                        if (width != zero) {
                            useScreenWidth = 0;
                        }
                        if (useScreenWidth != 0) {
                            width = (float) displayMetrics.widthPixels;
                        }
                        // Pixels divided by density, then truncated to dp; for example, 1080 px at
                        // density 2.75 gives 392 dp. The size and unit id must be set before
                        // loadAd.
                        adViewToSize.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appIntro, (int) (width / density)));
                        AdRequest.Builder builder = new AdRequest.Builder();
                        AdRequest request = builder.build();
                        AdView adViewToLoad = appIntro.adView;
                        if (adViewToLoad != null) {
                            adViewToLoad.loadAd(request);
                        } else {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // throw null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("adView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adView");
                throw null;
            }
        }
    }
}
