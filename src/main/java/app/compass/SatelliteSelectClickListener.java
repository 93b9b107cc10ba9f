/*
 * Opens SelectSateActivity for a result with request code 10001, which
 * SatelliteFinderFragment.onActivityResult handles, passing the model's latitude and longitude as
 * extras. When ActionGate is enabled, the gate is shown first and the activity opens from its
 * callback, whether the gate completes or is cancelled; otherwise it opens at once. The fragment's
 * clickBusy flag drops further clicks until then.
 */
package app.compass;

import android.content.Intent;
import android.view.View;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Ui.Activites.SelectSateActivity;

import gate.ActionGate;
import gate.GateCallback;

public final class SatelliteSelectClickListener implements View.OnClickListener {
    public final SatelliteFinderFragment fragment;

    public SatelliteSelectClickListener(SatelliteFinderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // clickBusy is cleared on every path just before the launch, so clicks are dropped only
        // while a gate is pending.
        if (!(fragment.clickBusy)) {
            fragment.clickBusy = true;
            if (ActionGate.enabled) {

                ActionGate.show(fragment.requireActivity());
                ActionGate.callback = new GateCallback() {
                    @Override
                    public void onComplete() {
                        fragment.clickBusy = false;
                        Intent i = new Intent(fragment.getContext(), SelectSateActivity.class);
                        // Coordinates are read when the callback runs, not at the time of the
                        // click.
                        i.putExtra("MESSAGE_LATITUDE", fragment.satelliteModel.getCoordinates().first);
                        i.putExtra("MESSAGE_LONGITUDE", fragment.satelliteModel.getCoordinates().second);
                        fragment.startActivityForResult(i, 10001);
                    }

                    @Override
                    public void onCancel() {
                        fragment.clickBusy = false;
                        Intent i = new Intent(fragment.getContext(), SelectSateActivity.class);
                        i.putExtra("MESSAGE_LATITUDE", fragment.satelliteModel.getCoordinates().first);
                        i.putExtra("MESSAGE_LONGITUDE", fragment.satelliteModel.getCoordinates().second);
                        fragment.startActivityForResult(i, 10001);
                    }
                };
            } else {
                fragment.clickBusy = false;
                Intent i = new Intent(fragment.getContext(), SelectSateActivity.class);
                i.putExtra("MESSAGE_LATITUDE", fragment.satelliteModel.getCoordinates().first);
                i.putExtra("MESSAGE_LONGITUDE", fragment.satelliteModel.getCoordinates().second);
                fragment.startActivityForResult(i, 10001);
            }
        }
    }
}
