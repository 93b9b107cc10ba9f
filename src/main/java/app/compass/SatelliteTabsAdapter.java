package app.compass;

import android.content.Context;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.x_2;

/**
 * Pager adapter with five tabs. c() must not exceed the length of TabTitles.tabTitles, or d()
 * fails on the last positions.
 */
public final class SatelliteTabsAdapter extends c0_2 {
    public final Context context;

    public SatelliteTabsAdapter(Context context, x_2 fm) {
        super(fm);

        this.context = context;
    }

    @Override
    public int c() {
        return 5;
    }

    @Override
    public CharSequence d(int position) {
        return context.getResources().getString(TabTitles.tabTitles[position]);
    }
}
