/*
 * Fixes the order of the five tab title strings; the pager adapter picks both titles and fragments
 * by this index.
 */
package app.compass;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

public final class TabTitles {
    public static final Integer[] tabTitles = new Integer[]{
            R.string.tab_text_1,
            R.string.tab_text_3,
            R.string.tab_text_4,
            R.string.tab_text_2,
            R.string.tab_text_5
    };
}
