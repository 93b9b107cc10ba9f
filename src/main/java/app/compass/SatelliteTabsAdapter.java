package app.compass;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

/**
 * Pager adapter with five tabs. getCount() must not exceed the length of TabTitles.tabTitles, or getPageTitle()
 * fails on the last positions.
 */
public final class SatelliteTabsAdapter extends FragmentPagerAdapter {
    public final Context context;

    public SatelliteTabsAdapter(Context context, FragmentManager fm) {
        super(fm);

        this.context = context;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(TabTitles.tabTitles[position]);
    }

    /** The fragment whose title stands at this position. */
    @Override
    public Fragment getItem(int position) {
        int title = TabTitles.tabTitles[position];
        if (title == R.string.tab_text_1) {
            return new SatelliteFinderFragment();
        } else if (title == R.string.tab_text_2) {
            return new CompassFragment();
        } else if (title == R.string.tab_text_3) {
            return new SatInfoFragment();
        } else if (title == R.string.tab_text_4) {
            return new BissKeyFragment();
        }
        return new SettingsFragment();
    }
}
