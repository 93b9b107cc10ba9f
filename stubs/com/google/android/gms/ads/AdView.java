// Stand-in for the ad service's AdView, the banner of the layouts (see x2.i_2).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import x2.i_2;

public final class AdView extends i_2 {
    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
