package common;

import android.content.DialogInterface;
import android.content.Intent;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewMainActivity;

/** Starts the AR screen anew. */
public class RestartClickListener implements DialogInterface.OnClickListener {
    public final ARViewMainActivity activity;

    public RestartClickListener(ARViewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}
