/*
 * Shows a bundled HTML page from the app's assets in a full-screen WebView with JavaScript on.
 * onCreate stores the section number from the arguments in a fragment-scoped SectionViewModel.
 * onCreateView then builds the binding, starts the page load and returns the root.
 */
package app.compass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import binding.BissKeyBinding;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

import kotlin.jvm.internal.Intrinsics;
import viewutil.ViewLookup;

public final class BissKeyFragment extends Fragment {
    public BissKeyBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ViewModelProvider(this) ties the model to this fragment, so the stored index lasts as
        // long as the fragment does, across configuration changes too.
        SectionViewModel sectionViewModel = (SectionViewModel) new ViewModelProvider(this).get(SectionViewModel.class);
        Bundle arguments = getArguments();
        // With no arguments the index is 1, but a bundle lacking the key gives 0, the
        // Bundle.getInt default.
        sectionViewModel.index.setValue(arguments != null ? arguments.getInt("section_number") : 1);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_bisskey, viewGroup, false);
        int i = R.id.webView;
        WebView webView = (WebView) ViewLookup.findChild(inflate, R.id.webView);
        // A null result means the layout lacks the web view, and the error names it by resource
        // name.
        if (webView == null) {
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            this.binding = new BissKeyBinding((ConstraintLayout) inflate, webView);
            WebSettings settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "binding.webView.settings");
            settings.setJavaScriptEnabled(true);
            BissKeyBinding bissKeyBinding = this.binding;
            if (bissKeyBinding != null) {
                ((WebView) bissKeyBinding.webView).loadUrl("file:///android_asset/bisskey.html");
                BissKeyBinding bissKeyBinding2 = this.binding;
                if (bissKeyBinding2 != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) bissKeyBinding2.root;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    return constraintLayout;
                }
                // That call always throws, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
