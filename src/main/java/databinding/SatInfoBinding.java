/*
 * Holds the views of one info screen so that code can set the azimuth, compass, elevation, LNB and
 * satellite values without looking each one up by id. Every field is final and is set once by the
 * constructor, from arguments in the same order. view, view2 and view3 are kept as plain Views.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of fragment_sateliti_info that show values. */
public final class SatInfoBinding {
    public final ConstraintLayout root;
    public final TextView azimuthValue;
    public final TextView compassValue;
    public final TextView elevationValue;
    public final TextView lnbValue;
    public final TextView satValue;
    public final View view;
    public final View view2;
    public final View view3;

    /**
     * Takes views that were already found and checks none of them for null.
     */
    public SatInfoBinding(ConstraintLayout root, TextView azimuthValue, TextView compassValue,
                          TextView elevationValue, TextView lnbValue, TextView satValue,
                          View view, View view2, View view3) {
        this.root = root;
        this.azimuthValue = azimuthValue;
        this.compassValue = compassValue;
        this.elevationValue = elevationValue;
        this.lnbValue = lnbValue;
        this.satValue = satValue;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
    }
}
