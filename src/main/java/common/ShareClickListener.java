/*
 * Finds the newest file in the PhysicsSketchpad folder of external storage and offers it to other
 * apps through a chooser. The file is shared as image/jpeg through a FileProvider uri.
 */
package common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewMainActivity;

import java.io.File;

/** Sends the newest screenshot to a share chooser. */
public class ShareClickListener implements DialogInterface.OnClickListener {
    public final ARViewMainActivity activity;

    public ShareClickListener(ARViewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // listFiles returns null when the folder is absent or unreadable. That becomes an empty
        // array, and with no file nothing is shared.
        File[] shots = new File(Environment.getExternalStorageDirectory(), "PhysicsSketchpad").listFiles();
        File newest = null;
        for (File shot : shots == null ? new File[0] : shots) {
            // With >=, the later file in list order wins among equal modification times.
            if (newest == null || shot.lastModified() >= newest.lastModified()) {
                newest = shot;
            }
        }
        if (newest == null) {
            return;
        }
        // The authority must match a provider declared as package name plus ".fileprovider", or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", newest);
        // The read grant lets the receiving app open the uri without storage permission of its
        // own.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, "Share"));
    }
}
