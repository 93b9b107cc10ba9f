/*
 * Inflates app_intro without a parent and finds its pager, two buttons and ad container by id
 * once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

/** The views of app_intro. */
public final class AppIntroBinding {
    public final View root;
    public final ViewPager viewPager;
    public final Button next;
    public final Button done;
    public final FrameLayout adContainer;

    public AppIntroBinding(View root) {
        this.root = root;
        // findViewById gives null for an id missing from the layout, so any of these fields can be
        // null.
        viewPager = root.findViewById(R.id.viewPager);
        next = root.findViewById(R.id.next);
        done = root.findViewById(R.id.done);
        adContainer = root.findViewById(R.id.adContainer);
    }

    public static AppIntroBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's XML layout params are dropped; setContentView then sizes
        // it to match the window.
        return new AppIntroBinding(inflater.inflate(R.layout.app_intro, null, false));
    }
}
