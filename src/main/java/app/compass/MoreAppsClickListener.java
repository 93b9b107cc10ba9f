/*
 * Opens a store developer page when the settings screen's more-apps row is tapped. If that launch
 * throws, it tries a second view intent, and if that also throws it shows a short toast. Each
 * instance keeps the fragment it was built with and uses it to start activities and as the toast
 * context.
 */
package app.compass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public final class MoreAppsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public MoreAppsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        int i = SettingsFragment.DEFAULT_INDEX;
        // Any exception from this launch leads to the second attempt, not only a missing handler.
        // A failure there ends in the toast.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
            fragment.startActivity(intent);
        } catch (Exception e) {
            try {
                Uri uri = Uri.parse("");
                fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
            } catch (Exception e1) {
                Toast.makeText(fragment.requireContext(), "No Application Found to open link", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
