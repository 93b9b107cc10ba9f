/*
 * Checked-change listener that passes each event, with the same button and state, to the listener
 * held in the chip's w field. It does nothing when that field is null.
 */
package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {

    public final Chip chip;

    public CheckedChangeForwarder(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Chip chip = this.chip;
        // Read when the event fires, not in the constructor, so a listener set on the chip later
        // still gets events.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.w;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
