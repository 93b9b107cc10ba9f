/*
 * Sends the user to this app's store listing when the rate row is tapped. It first tries the
 * market: scheme, then the same listing as an https link, and shows a toast only when both
 * launches throw. The package name is read from the host activity on each click, so the fragment
 * must be attached when the click arrives.
 */
package app.compass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public final class RateClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public RateClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        int i = SettingsFragment.DEFAULT_INDEX;
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=" + fragment.requireActivity().getPackageName()));
            fragment.startActivity(intent);
        } catch (Exception e) {
            try {
                Uri uri = Uri.parse("https://market.android.com/details?id=" + fragment.requireActivity().getPackageName());
                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (Exception e1) {
                Toast.makeText(fragment.requireContext(), "No Application Found to open link", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
