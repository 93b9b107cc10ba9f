/*
 * Searches below a root view without ever matching the root itself.
 */
package viewutil;

import android.view.View;
import android.view.ViewGroup;

public final class ViewLookup {
    /** The first view with this id among the root's children and below, or null. */
    public static View findChild(View root, int id) {
        // A plain View has no children, so the result is null even if its own id matches. Children
        // are tried in order, each together with its whole subtree.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
