/*
 * Holds the root layout and web view of one screen, passed in by the caller rather than found by
 * id.
 */
package binding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of fragment_bisskey. */
public final class BissKeyBinding {
    public final ConstraintLayout root;
    public final WebView webView;

    public BissKeyBinding(ConstraintLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }
}
