/*
 * Opens the privacy policy page in whichever app handles a view intent, when the privacy row is
 * tapped. Only ActivityNotFoundException is caught, so other launch failures propagate out of the
 * click.
 */
package app.compass;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public final class PrivacyClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public PrivacyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        int i = SettingsFragment.DEFAULT_INDEX;
        try {
            // setData returns the same intent, so the chained call yields the configured intent.
            Intent intent = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://policy.example/privacy/home"));
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.requireContext(), "Couldn't launch the market", Toast.LENGTH_SHORT).show();
        }
    }
}
