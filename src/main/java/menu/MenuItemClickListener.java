/*
 * Pairs an icon's action with the bar the icon belongs to. A tap only forwards the view to that
 * action; menuBar is just kept.
 */
package menu;

import android.view.View;

/** Hands a tap on one of the menu bar's icons on to that icon's action. */
public class MenuItemClickListener implements View.OnClickListener {
    public final MenuBar menuBar;
    public final View.OnClickListener action;

    public MenuItemClickListener(MenuBar menuBar, View.OnClickListener action) {
        this.menuBar = menuBar;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
    }
}
