/*
 * Holds one horizontal LinearLayout, itemLayout, as its only child, so the icons' positions are
 * the child indexes of that inner layout.
 */
package menu;

import android.content.Context;
import android.widget.LinearLayout;

/** A row of menu icons along the bottom of the AR view. */
public class MenuBar extends LinearLayout {
    public final LinearLayout itemLayout;

    public MenuBar(Context context) {
        super(context);
        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(HORIZONTAL);
        addView(itemLayout);
    }
}
