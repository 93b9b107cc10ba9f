/*
 * Inflates fragment_compass and finds nine views by id, so the fragment reaches them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

/** The views of fragment_compass. */
public final class CompassBinding {
    public final View root;
    public final ImageView compassDial;
    public final TextView headingText;
    /**
     * Each quantity has a label view and a value view.
     */
    public final TextView latitudeLabel;
    public final TextView latitudeValue;
    public final TextView longitudeLabel;
    public final TextView longitudeValue;
    public final TextView altitudeLabel;
    public final TextView altitudeValue;
    public final TextView cityText;

    public CompassBinding(View root) {
        this.root = root;
        compassDial = root.findViewById(R.id.compassDial);
        headingText = root.findViewById(R.id.headingText);
        latitudeLabel = root.findViewById(R.id.latitudeLabel);
        latitudeValue = root.findViewById(R.id.latitudeValue);
        longitudeLabel = root.findViewById(R.id.longitudeLabel);
        longitudeValue = root.findViewById(R.id.longitudeValue);
        altitudeLabel = root.findViewById(R.id.altitudeLabel);
        altitudeValue = root.findViewById(R.id.altitudeValue);
        cityText = root.findViewById(R.id.cityText);
    }

    public static CompassBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // container only supplies layout params. attachToRoot is false so the fragment manager can
        // add the view itself; attaching here would give the view a parent twice.
        return new CompassBinding(inflater.inflate(R.layout.fragment_compass, container, false));
    }
}
