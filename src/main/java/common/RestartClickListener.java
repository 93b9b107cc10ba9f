/*
 * A dialog button handler that rebuilds the given ARViewMainActivity through recreate, whichever
 * button was pressed. It keeps the activity it acts on in a final field.
 */
package common;

import android.content.DialogInterface;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewMainActivity;

/** Starts the AR screen anew. */
public class RestartClickListener implements DialogInterface.OnClickListener {
    public final ARViewMainActivity activity;

    public RestartClickListener(ARViewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The old screen is destroyed before the new one is created, so its onDestroy releases
        // its own camera and overlay before the new screen sets the static fields again.
        activity.recreate();
    }
}
