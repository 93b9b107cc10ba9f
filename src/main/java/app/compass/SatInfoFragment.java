/*
 * Shows details of a chosen satellite: its name, azimuth, compass heading, elevation and LNB skew.
 * These are read as strings from a preferences store and written into five text views. onCreate
 * only records the section number in a fragment-scoped SectionViewModel. onCreateView inflates the
 * layout, requires every expected child view, builds the binding, creates the store and shows the
 * stored values, and onResume reads and shows them again. The five string fields carry the last
 * values read between those two methods, which rely on onCreateView having run first.
 */
package app.compass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

import databinding.SatInfoBinding;
import kotlin.jvm.internal.Intrinsics;
import prefs.PrefsStore;
import viewutil.ViewLookup;

public final class SatInfoFragment extends Fragment {
    /**
     * Set only once onCreateView has found every required view; the display steps and onResume
     * read the views through it.
     */
    public SatInfoBinding binding;
    /**
     * Each of these five fields starts empty and is overwritten from the store in onCreateView and
     * again in onResume. After either method, each holds exactly the text last set on its matching
     * view.
     */
    public String satName = "";
    public String azimuth = "";
    public String compass = "";
    public String elevation = "";
    public String lnbSkew = "";

    /**
     * Created in onCreateView rather than onCreate and replaced on each view build; onResume reads
     * from whichever store is current.
     */
    public PrefsStore prefs;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ViewModelProvider(this) scopes the model to this fragment instance, so it survives
        // configuration changes and the index is rewritten on every onCreate.
        MutableLiveData<Integer> index = ((SectionViewModel) new ViewModelProvider(this).get(SectionViewModel.class)).index;
        Bundle arguments = getArguments();
        // Example: no arguments give 1, a bundle without "section_number" gives 0 (the getInt
        // default), and a bundle holding 3 gives 3. setValue must run on the main thread, where
        // onCreate is called.
        index.setValue(Integer.valueOf(arguments != null ? arguments.getInt("section_number") : 1));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager attaches the returned root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_sateliti_info, viewGroup, false);
        // Before each lookup, i is set to the ID being sought. When a lookup returns null, control
        // falls out of the nested ifs to the final throw with i still naming that ID.
        int i = R.id.azi_value;
        TextView textView = (TextView) ViewLookup.findChild(inflate, R.id.azi_value);
        // Each nested if guards one of 29 lookups, and the binding is built only when all of them
        // succeed.
        if (textView != null) {
            i = R.id.comp_value;
            TextView textView2 = (TextView) ViewLookup.findChild(inflate, R.id.comp_value);
            if (textView2 != null) {
                i = R.id.constraintLayout;
                // A view found under an ID but of another type fails at this cast with
                // ClassCastException, not with the missing-view message.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChild(inflate, R.id.constraintLayout);
                if (constraintLayout != null) {
                    i = R.id.constraintLayout2;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewLookup.findChild(inflate, R.id.constraintLayout2);
                    if (constraintLayout2 != null) {
                        i = R.id.elv_value;
                        TextView textView3 = (TextView) ViewLookup.findChild(inflate, R.id.elv_value);
                        if (textView3 != null) {
                            i = R.id.guideline17;
                            // Guidelines 17 through 30 follow the same pattern, and a layout
                            // missing any one of them stops inflation with that guideline's name.
                            Guideline guideline = (Guideline) ViewLookup.findChild(inflate, R.id.guideline17);
                            if (guideline != null) {
                                i = R.id.guideline18;
                                Guideline guideline2 = (Guideline) ViewLookup.findChild(inflate, R.id.guideline18);
                                if (guideline2 != null) {
                                    i = R.id.guideline19;
                                    Guideline guideline3 = (Guideline) ViewLookup.findChild(inflate, R.id.guideline19);
                                    if (guideline3 != null) {
                                        i = R.id.guideline20;
                                        Guideline guideline4 = (Guideline) ViewLookup.findChild(inflate, R.id.guideline20);
                                        if (guideline4 != null) {
                                            i = R.id.guideline21;
                                            Guideline guideline5 = (Guideline) ViewLookup.findChild(inflate, R.id.guideline21);
                                            if (guideline5 != null) {
                                                i = R.id.guideline22;
                                                Guideline guideline6 = (Guideline) ViewLookup.findChild(inflate, R.id.guideline22);
                                                if (guideline6 != null) {
                                                    i = R.id.guideline23;
                                                    Guideline guideline7 = (Guideline) ViewLookup.findChild(inflate, R.id.guideline23);
                                                    if (guideline7 != null) {
                                                        i = R.id.guideline24;
                                                        Guideline guideline8 = (Guideline) ViewLookup.findChild(inflate, R.id.guideline24);
                                                        if (guideline8 != null) {
                                                            i = R.id.guideline25;
                                                            Guideline guideline9 = (Guideline) ViewLookup.findChild(inflate, R.id.guideline25);
                                                            if (guideline9 != null) {
                                                                i = R.id.guideline26;
                                                                Guideline guideline10 = (Guideline) ViewLookup.findChild(inflate, R.id.guideline26);
                                                                if (guideline10 != null) {
                                                                    i = R.id.guideline27;
                                                                    Guideline guideline11 = (Guideline) ViewLookup.findChild(inflate, R.id.guideline27);
                                                                    if (guideline11 != null) {
                                                                        i = R.id.guideline28;
                                                                        Guideline guideline12 = (Guideline) ViewLookup.findChild(inflate, R.id.guideline28);
                                                                        if (guideline12 != null) {
                                                                            i = R.id.guideline29;
                                                                            Guideline guideline13 = (Guideline) ViewLookup.findChild(inflate, R.id.guideline29);
                                                                            if (guideline13 != null) {
                                                                                i = R.id.guideline30;
                                                                                Guideline guideline14 = (Guideline) ViewLookup.findChild(inflate, R.id.guideline30);
                                                                                if (guideline14 != null) {
                                                                                    i = R.id.imageView3;
                                                                                    // Image views are required the same way: present, or
                                                                                    // the method throws with their ID held in i.
                                                                                    ImageView imageView = (ImageView) ViewLookup.findChild(inflate, R.id.imageView3);
                                                                                    if (imageView != null) {
                                                                                        i = R.id.imageView6;
                                                                                        ImageView imageView2 = (ImageView) ViewLookup.findChild(inflate, R.id.imageView6);
                                                                                        if (imageView2 != null) {
                                                                                            i = R.id.lnb_value;
                                                                                            TextView textView4 = (TextView) ViewLookup.findChild(inflate, R.id.lnb_value);
                                                                                            if (textView4 != null) {
                                                                                                i = R.id.sat_value;
                                                                                                TextView textView5 = (TextView) ViewLookup.findChild(inflate, R.id.sat_value);
                                                                                                if (textView5 != null) {
                                                                                                    i = R.id.textView2;
                                                                                                    TextView textView6 = (TextView) ViewLookup.findChild(inflate, R.id.textView2);
                                                                                                    if (textView6 != null) {
                                                                                                        i = R.id.textView4;
                                                                                                        TextView textView7 = (TextView) ViewLookup.findChild(inflate, R.id.textView4);
                                                                                                        if (textView7 != null) {
                                                                                                            i = R.id.textView5;
                                                                                                            TextView textView8 = (TextView) ViewLookup.findChild(inflate, R.id.textView5);
                                                                                                            if (textView8 != null) {
                                                                                                                i = R.id.view;
                                                                                                                // These last three lookups keep the plain View type,
                                                                                                                // so no cast can fail for them.
                                                                                                                View findViewById = ViewLookup.findChild(inflate, R.id.view);
                                                                                                                if (findViewById != null) {
                                                                                                                    i = R.id.view2;
                                                                                                                    View findViewById2 = ViewLookup.findChild(inflate, R.id.view2);
                                                                                                                    if (findViewById2 != null) {
                                                                                                                        i = R.id.view3;
                                                                                                                        View findViewById3 = ViewLookup.findChild(inflate, R.id.view3);
                                                                                                                        if (findViewById3 != null) {
                                                                                                                            // The root cast requires the layout's top element to
                                                                                                                            // be a ConstraintLayout. The text views and the
                                                                                                                            // three plain views go to the binding in the order
                                                                                                                            // its constructor takes them.
                                                                                                                            this.binding = new SatInfoBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, textView5, findViewById, findViewById2, findViewById3);
                                                                                                                            // A fresh store is made on each view build;
                                                                                                                            // requireActivity throws when no activity is
                                                                                                                            // attached, and during onCreateView the fragment is
                                                                                                                            // attached.
                                                                                                                            prefs = new PrefsStore(requireActivity());
                                                                                                                            // The fallback equals the key, so before any value
                                                                                                                            // is stored the screen shows the literal words
                                                                                                                            // SatName, azimuth, compass, elevation and lnbskew.
                                                                                                                            String string = prefs.preferences.getString("SatName", "SatName");
                                                                                                                            // checkNotNull throws NullPointerException if the
                                                                                                                            // store returns null, keeping each field non-null.
                                                                                                                            Intrinsics.checkNotNull(string);
                                                                                                                            this.satName = string;
                                                                                                                            // Keys are case-sensitive: the spellings here,
                                                                                                                            // including the lower-case "lnbskew", must match the
                                                                                                                            // ones the store is written with, or the fallback is
                                                                                                                            // shown.
                                                                                                                            String string2 = prefs.preferences.getString("azimuth", "azimuth");
                                                                                                                            Intrinsics.checkNotNull(string2);
                                                                                                                            this.azimuth = string2;
                                                                                                                            String string3 = prefs.preferences.getString("compass", "compass");
                                                                                                                            Intrinsics.checkNotNull(string3);
                                                                                                                            this.compass = string3;
                                                                                                                            String string4 = prefs.preferences.getString("elevation", "elevation");
                                                                                                                            Intrinsics.checkNotNull(string4);
                                                                                                                            this.elevation = string4;
                                                                                                                            String string5 = prefs.preferences.getString("lnbskew", "lnbskew");
                                                                                                                            Intrinsics.checkNotNull(string5);
                                                                                                                            this.lnbSkew = string5;
                                                                                                                            Intrinsics.checkNotNull(prefs.preferences.getString("longitude", "latitude"));
                                                                                                                            Intrinsics.checkNotNull(prefs.preferences.getString("latitude", "longitude"));
                                                                                                                            SatInfoBinding satInfoBinding = this.binding;
                                                                                                                            if (satInfoBinding != null) {
                                                                                                                                // Text is set here from the values read above, and again
                                                                                                                                // in onResume, so that a pick shows without the view being
                                                                                                                                // created again.
                                                                                                                                satInfoBinding.satValue.setText(this.satName);
                                                                                                                                // Each display step re-reads binding and checks it;
                                                                                                                                // any null drops out of the nested ifs to the
                                                                                                                                // uninitialized-property throw.
                                                                                                                                SatInfoBinding satInfoBinding2 = this.binding;
                                                                                                                                if (satInfoBinding2 != null) {
                                                                                                                                    satInfoBinding2.azimuthValue.setText(this.azimuth);
                                                                                                                                    SatInfoBinding satInfoBinding3 = this.binding;
                                                                                                                                    if (satInfoBinding3 != null) {
                                                                                                                                        satInfoBinding3.compassValue.setText(this.compass);
                                                                                                                                        SatInfoBinding satInfoBinding4 = this.binding;
                                                                                                                                        if (satInfoBinding4 != null) {
                                                                                                                                            satInfoBinding4.elevationValue.setText(this.elevation);
                                                                                                                                            SatInfoBinding satInfoBinding5 = this.binding;
                                                                                                                                            if (satInfoBinding5 != null) {
                                                                                                                                                satInfoBinding5.lnbValue.setText(this.lnbSkew);
                                                                                                                                                SatInfoBinding satInfoBinding6 = this.binding;
                                                                                                                                                if (satInfoBinding6 != null) {
                                                                                                                                                    // The returned root is the inflated view the binding
                                                                                                                                                    // was built around.
                                                                                                                                                    ConstraintLayout constraintLayout3 = satInfoBinding6.root;
                                                                                                                                                    Intrinsics.checkNotNullExpressionValue(constraintLayout3, "binding.root");
                                                                                                                                                    return constraintLayout3;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                            // That call always throws, so the throw null after
                                                                                                                            // it is never reached.
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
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
        // Reached when any lookup returned null. Example: if guideline20 is absent, i still holds
        // R.id.guideline20, and the message ends with that view's full resource name in the
        // package:id/name form getResourceName gives.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * The picker stores its choice while this view stays built behind it, so the stored values
     * are read and shown again each time the page resumes.
     */
    @Override
    public void onResume() {
        // In the fragment lifecycle onResume follows onCreateView, so prefs and binding are set by
        // then.
        super.onResume();
        // Same keys and fallbacks as in onCreateView, so both paths show the same text for the
        // same stored state.
        this.satName = prefs.preferences.getString("SatName", "SatName");
        this.azimuth = prefs.preferences.getString("azimuth", "azimuth");
        this.compass = prefs.preferences.getString("compass", "compass");
        this.elevation = prefs.preferences.getString("elevation", "elevation");
        this.lnbSkew = prefs.preferences.getString("lnbskew", "lnbskew");
        // Fields are assigned before the views, so once this method ends each field matches its
        // view's text.
        binding.satValue.setText(this.satName);
        binding.azimuthValue.setText(this.azimuth);
        binding.compassValue.setText(this.compass);
        binding.elevationValue.setText(this.elevation);
        binding.lnbValue.setText(this.lnbSkew);
    }
}
