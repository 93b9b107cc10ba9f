/*
 * Opens ARViewMainActivity when the clicked view is pressed. It builds the Intent from the
 * fragment's context and starts it through the fragment itself.
 */
package app.compass;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.ARView.ARViewMain.ARViewMainActivity;

public final class ArViewClickListener implements View.OnClickListener {
    public final SatelliteFinderFragment fragment;

    public ArViewClickListener(SatelliteFinderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Context ctx = this.fragment.getContext();
        fragment.startActivity(new Intent(ctx, ARViewMainActivity.class));
    }
}
