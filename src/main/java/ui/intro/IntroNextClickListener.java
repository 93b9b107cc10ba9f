/*
 * Click handler for the next button that moves AppIntro's pager forward one page with a smooth
 * scroll. It stops once the current index reaches 3.
 */
package ui.intro;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Appintro.AppIntro;

import kotlin.jvm.internal.Intrinsics;

public final class IntroNextClickListener implements View.OnClickListener {

    public final AppIntro appIntro;

    public IntroNextClickListener(AppIntro appIntro) {
        this.appIntro = appIntro;
    }

    @Override
    public final void onClick(View view) {
        AppIntro appIntro = this.appIntro;
        Intrinsics.checkNotNullParameter(appIntro, "this$0");
        ViewPager viewPager = appIntro.viewPager;
        // Kotlin checkNotNull throws NullPointerException if the activity's pager is null.
        Intrinsics.checkNotNull(viewPager);
        // Moves only while the index is below 3; for example, from 2 it moves to 3, and at 3 a
        // click does nothing.
        if (viewPager.getCurrentItem() + 0 < 3) {
            ViewPager viewPager2 = appIntro.viewPager;
            Intrinsics.checkNotNull(viewPager2);
            ViewPager viewPager3 = appIntro.viewPager;
            Intrinsics.checkNotNull(viewPager3);
            // Passing true animates the change instead of jumping straight to the page.
            viewPager2.setCurrentItem(viewPager3.getCurrentItem() + 1, true);
        }
    }
}
