// Stand-in for Material's Chip (the served one keeps `w` and `s` private, see README): a CheckBox
// that, like the real chip, keeps the caller's checked listener in `w` behind its own forwarder
// and takes its outline from its chip drawable `s`.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import ui.chip.CheckedChangeForwarder;
import ui.chip.ChipOutlineProvider;

public class Chip extends CheckBox {
    public OnCheckedChangeListener w;
    public ChipDrawable s;

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener(new CheckedChangeForwarder(this));
        setOutlineProvider(new ChipOutlineProvider(this));
    }

    public void setChipDrawable(ChipDrawable drawable) {
        s = drawable;
        setBackground(drawable);
        invalidateOutline();
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        w = listener;
    }
}
