/*
 * Hosts the settings screen. On creation it stores a section number in a fragment-scoped view
 * model. On view creation it inflates the layout, checks that each expected child view exists,
 * builds a binding over the root and the four tappable rows, and gives each row its own click
 * listener. Each listener keeps a reference to this fragment and launches its intent through it.
 * If any checked child is absent, view creation throws an exception naming that resource instead
 * of returning a partial screen.
 */
package app.compass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

import databinding.FragmentSettingBinding;
import viewutil.ViewLookup;

public final class SettingsFragment extends Fragment {
    /**
     * Assigned in onCreateView only after every child lookup succeeds. It holds the root and the
     * more-apps, privacy, rate and share rows.
     */
    public FragmentSettingBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the provider to this fragment returns the same SectionViewModel for as long as
        // the fragment's view model store lives, including across configuration changes.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        SectionViewModel sectionViewModel = (SectionViewModel) viewModelProvider.get(SectionViewModel.class);
        Bundle arguments = getArguments();
        // Stays 1 when there are no arguments at all. If arguments exist but lack
        // "section_number", Bundle.getInt returns 0, so the value becomes 0 rather than 1.
        int i = 1;
        if (arguments != null) {
            i = arguments.getInt("section_number");
        }
        sectionViewModel.index.setValue(i);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_setting, container, false);
        // i holds the ID currently being checked, so when a lookup returns null the nested ifs
        // fall through with i still naming that view. For example, if the rate row is missing, i
        // is R.id.Rate when control reaches the throw.
        int i = R.id.Moreapp;
        ConstraintLayout moreAppLayout = (ConstraintLayout) ViewLookup.findChild(inflate, R.id.Moreapp);
        if (moreAppLayout != null) {
            i = R.id.Privacy;
            ConstraintLayout privacyLayout = (ConstraintLayout) ViewLookup.findChild(inflate, R.id.Privacy);
            if (privacyLayout != null) {
                i = R.id.Rate;
                ConstraintLayout rateLayout = (ConstraintLayout) ViewLookup.findChild(inflate, R.id.Rate);
                if (rateLayout != null) {
                    i = R.id.Share;
                    ConstraintLayout shareLayout = (ConstraintLayout) ViewLookup.findChild(inflate, R.id.Share);
                    if (shareLayout != null) {
                        i = R.id.guideline13;
                        // The guidelines and text views are only checked for presence and are not
                        // stored in the binding, but a missing one still aborts view creation.
                        if (((Guideline) ViewLookup.findChild(inflate, R.id.guideline13)) != null) {
                            i = R.id.guideline14;
                            if (((Guideline) ViewLookup.findChild(inflate, R.id.guideline14)) != null) {
                                i = R.id.guideline15;
                                if (((Guideline) ViewLookup.findChild(inflate, R.id.guideline15)) != null) {
                                    i = R.id.guideline16;
                                    if (((Guideline) ViewLookup.findChild(inflate, R.id.guideline16)) != null) {
                                        i = R.id.guideline19;
                                        if (((Guideline) ViewLookup.findChild(inflate, R.id.guideline19)) != null) {
                                            i = R.id.guideline20;
                                            if (((Guideline) ViewLookup.findChild(inflate, R.id.guideline20)) != null) {
                                                i = R.id.guideline21;
                                                if (((Guideline) ViewLookup.findChild(inflate, R.id.guideline21)) != null) {
                                                    i = R.id.guideline22;
                                                    if (((Guideline) ViewLookup.findChild(inflate, R.id.guideline22)) != null) {
                                                        i = R.id.guideline9;
                                                        if (((Guideline) ViewLookup.findChild(inflate, R.id.guideline9)) != null) {
                                                            i = R.id.textView;
                                                            if (((TextView) ViewLookup.findChild(inflate, R.id.textView)) != null) {
                                                                i = R.id.textView2;
                                                                if (((TextView) ViewLookup.findChild(inflate, R.id.textView2)) != null) {
                                                                    i = R.id.textView3;
                                                                    if (((TextView) ViewLookup.findChild(inflate, R.id.textView3)) != null) {
                                                                        i = R.id.textView4;
                                                                        if (((TextView) ViewLookup.findChild(inflate, R.id.textView4)) != null) {
                                                                            // Reached only after all seventeen lookups succeed,
                                                                            // so every row passed to the binding is non-null.
                                                                            // The cast requires the layout's root to be a
                                                                            // ConstraintLayout.
                                                                            this.binding = new FragmentSettingBinding((ConstraintLayout) inflate, moreAppLayout, privacyLayout, rateLayout, shareLayout);
                                                                            // The share row is wired through the local variable
                                                                            // and the others through the binding fields; both
                                                                            // refer to the same views.
                                                                            shareLayout.setOnClickListener(new ShareClickListener(this));
                                                                            this.binding.Rate.setOnClickListener(new RateClickListener(this));
                                                                            this.binding.Privacy.setOnClickListener(new PrivacyClickListener(this));
                                                                            this.binding.Moreapp.setOnClickListener(new MoreAppsClickListener(this));
                                                                            ConstraintLayout root = this.binding.getRoot();
                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the full
        // package:type/entry form, so a missing share row yields a name ending in id/Share.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int DEFAULT_INDEX = 0;
}
