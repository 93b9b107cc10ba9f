/*
 * Holds a root layout and four row layouts given by the caller; getRoot returns the root.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The rows of fragment_setting. */
public final class FragmentSettingBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout Moreapp;
    public final ConstraintLayout Privacy;
    public final ConstraintLayout Rate;
    public final ConstraintLayout Share;

    public FragmentSettingBinding(ConstraintLayout root, ConstraintLayout Moreapp, ConstraintLayout Privacy,
                                  ConstraintLayout Rate, ConstraintLayout Share) {
        this.root = root;
        this.Moreapp = Moreapp;
        this.Privacy = Privacy;
        this.Rate = Rate;
        this.Share = Share;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
