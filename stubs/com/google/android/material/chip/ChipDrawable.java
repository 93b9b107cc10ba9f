// Stand-in for Material's ChipDrawable (the served one is not used, see README): a plain
// rounded-rectangle background whose outline follows its bounds.
package com.google.android.material.chip;

import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;

public class ChipDrawable extends GradientDrawable {
    public ChipDrawable() {
        setCornerRadius(16f);
    }

    @Override
    public void getOutline(Outline outline) {
        outline.setRoundRect(getBounds(), getCornerRadius());
    }
}
