/*
 * Robolectric tests that walk the app's first-run flow and its ad behaviour. The first test starts
 * from the package's launch intent and follows each started-activity intent from splash to intro,
 * then the permission screen, then the main screen. The second checks the intro pager's slides,
 * the next button, and a banner sized from its container and requested once. The third moves
 * activities through background and foreground cycles to check when the app-open ad is loaded,
 * held back, shown and replaced. All timing goes through idle on the paused main looper, never
 * through real sleeping.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import ads.AdGate;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.InterAdMainUtils.SatOpenAppAd;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.MicApplication;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Appintro.AppIntro;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.PermissionScreen.PermissionActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ui.intro.IntroPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class MicSplashActivityTest {
    /**
     * Advances the main looper's clock by ms, so delayed work that falls due within that span runs
     * now.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Returns the class name of the next activity the given one started, or null if it started
     * none; reading it takes the intent off the shadow's queue.
     */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherSplashIntroPermissionsThenTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the manifest's launch intent instead of being named, so
        // the test also proves the splash is the declared launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(splash instanceof MicSplashActivity);
        // Advancing exactly SPLASH_MS is what fires the splash's delayed navigation; a shorter
        // idle would leave started() returning null.
        idle(MicSplashActivity.SPLASH_MS);
        assertEquals(AppIntro.class.getName(), started(splash));
        assertTrue(splash.isFinishing());

        // Each screen is built fresh rather than from the captured intent, so the chain is checked
        // only by class name.
        AppIntro intro = Robolectric.buildActivity(AppIntro.class).setup().get();
        intro.binding.done.performClick();
        assertEquals(PermissionActivity.class.getName(), started(intro));
        assertTrue(intro.isFinishing());

        PermissionActivity permissions = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        List<String> asked = List.of(shadowOf(permissions).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.containsAll(List.of(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)));
        // Both permissions are answered as denied, yet the next screen is still the main one, so
        // denial does not stop the flow.
        permissions.onRequestPermissionsResult(PermissionActivity.REQUEST_CODE, PermissionActivity.PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(MicMainActivity.class.getName(), started(permissions));
    }

    @Test
    public void introSlidesNextAndABannerSizedAndLoadedOnce() {
        AppIntro intro = Robolectric.buildActivity(AppIntro.class).setup().get();
        IntroPagerAdapter adapter = (IntroPagerAdapter) intro.viewPager.getAdapter();
        assertEquals(3, adapter.getCount());
        for (int i = 0; i < 3; i++) {
            FrameLayout parent = new FrameLayout(intro);
            // instantiateItem adds the slide to parent, and destroyItem has to take it out again,
            // which the child count of 0 checks.
            View slide = (View) adapter.instantiateItem(parent, i);
            assertEquals(intro.getString(adapter.headings[i]), ((TextView) slide.findViewById(R.id.texttitle)).getText().toString());
            assertEquals(intro.getString(adapter.descriptions[i]), ((TextView) slide.findViewById(R.id.textdeccription)).getText().toString());
            assertNotNull(((ImageView) slide.findViewById(R.id.titleImage)).getDrawable());
            assertTrue(adapter.isViewFromObject(slide, slide));
            adapter.destroyItem(parent, i, slide);
            assertEquals(0, parent.getChildCount());
        }
        // Starting from page 0, the clicks give 1 and then 2, and the third click leaves the pager
        // on the last page (index 2) instead of moving past it.
        for (int expected : new int[]{1, 2, 2}) {
            intro.binding.next.performClick();
            assertEquals(expected, intro.viewPager.getCurrentItem());
        }

        // 100 ms lets the first layout pass run, which is what sets initialLayoutComplete and
        // triggers sizing of the banner.
        idle(100);
        assertTrue(intro.initialLayoutComplete);
        float density = intro.getResources().getDisplayMetrics().density;
        int width = intro.binding.adContainer.getWidth();
        // The expected width is the container width in pixels divided by density, falling back to
        // the screen width if the container is 0 wide; for example 1080 px at density 2.625 gives
        // 411.4, truncated to 411 dp.
        int expectedDp = (int) ((width != 0 ? width : intro.getResources().getDisplayMetrics().widthPixels) / density);
        assertEquals(expectedDp, intro.adView.adSize.getWidth());
        assertEquals(intro.getString(R.string.adaptive_banner), intro.adView.adUnitId);
        Object firstRequest = intro.adView.request;
        assertNotNull(firstRequest);
        // A second layout pass must not start a new load, so the request object stays the same
        // instance.
        intro.binding.adContainer.requestLayout();
        idle(100);
        assertSame(firstRequest, intro.adView.request);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackAndLoadsTheNextAfterClosing() {
        // Starts ProcessLifecycleOwner so app-wide foreground and background events reach the
        // SatOpenAppAd observer.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SatOpenAppAd ads = ((MicApplication) RuntimeEnvironment.getApplication()).appOpenAd;
        try {
            ActivityController<MicSplashActivity> splash = Robolectric.buildActivity(MicSplashActivity.class).setup();
            idle(10);
            assertNull(ads.appOpenAd); // nothing over the splash, not even a load
            splash.pause().stop();
            // One second is longer than the process lifecycle's delayed background dispatch, so
            // the app counts as backgrounded.
            idle(1000);

            ActivityController<MicMainActivity> main = Robolectric.buildActivity(MicMainActivity.class).setup();
            idle(10);
            AppOpenAd held = ads.appOpenAd; // none was held: one was loaded
            assertNotNull(held);
            assertEquals(0, held.shown);

            main.pause().stop();
            idle(1000);
            // The flag stands for another ad being on screen; it is cleared again below, or every
            // later return to the foreground would stay blocked.
            AdGate.adInProgress = true;
            main.restart().resume();
            assertEquals(0, held.shown); // another ad is on screen
            AdGate.adInProgress = false;

            main.pause().stop();
            idle(1000);
            main.restart().resume();
            // After a clean background and foreground cycle with no other ad showing, the held ad
            // is shown exactly once.
            assertEquals(1, held.shown);
            assertTrue(ads.isShowingAd);
            idle(10); // the ad closes; the next one loads
            assertFalse(ads.isShowingAd);
            assertNotNull(ads.appOpenAd);
            assertTrue(ads.appOpenAd != held);
            main.pause().stop().destroy();
            splash.destroy();
        } finally {
            // Removed in finally so the observer on the process-wide singleton cannot carry into
            // other tests, even if an assertion fails.
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(ads);
        }
    }
}
