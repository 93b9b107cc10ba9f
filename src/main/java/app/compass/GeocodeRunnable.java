/*
 * Fills a compass screen's position panel from one location fix. It writes the labels, latitude,
 * longitude and altitude straight into the fragment's binding, then starts a worker thread that
 * reverse-geocodes the same coordinates into a city line. The coordinates come from DoubleRef
 * holders shared with the caller, and the altitude comes from the Location. Every write re-reads
 * the fragment's binding and throws if it is unset, so run must execute only after the fragment
 * has built its view.
 */
package app.compass;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.widget.TextView;

import databinding.CompassBinding;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GeocodeRunnable implements Runnable {
    /**
     * Held by reference: binding is fetched from it at each write and never cached here.
     */
    public final CompassFragment fragment;
    public final Ref.DoubleRef latitude;
    public final Ref.DoubleRef longitude;
    /**
     * Only its altitude is used, because the coordinates shown and looked up come from the two
     * Refs.
     */
    public final Location location;

    public GeocodeRunnable(CompassFragment compassFragment, Ref.DoubleRef latitude, Ref.DoubleRef longitude, Location location) {
        this.fragment = compassFragment;
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
    }

    /**
     * latitude.element and longitude.element are read when this runs, not when the runnable is built.
     * getFromLocation blocks until the lookup ends, so it runs on its own thread, and the city text
     * is set on the view's thread.
     */
    @Override
    public final void run() {
        CompassBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // These setText calls touch views directly, so run itself must execute on the thread that
        // owns the views.
        binding.latitudeLabel.setText("Latitude");
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.longitudeLabel.setText("Longitude");
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.latitudeValue.setText(String.valueOf(latitude.element));
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.longitudeValue.setText(String.valueOf(longitude.element));
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.altitudeLabel.setText("Altitude");
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // getAltitude gives metres, and a fix without altitude gives 0.0, shown as "0.0".
        binding.altitudeValue.setText(String.valueOf(location.getAltitude()));
        // The lookup runs on its own thread, and its answer is posted back to the city view.
        new Thread(() -> {
            Throwable error;
            TextView cityView;
            String message;
            try {
                // requireContext throws when the fragment is detached, which lands in the general
                // catch; maxResults of 1 caps the list at one address.
                List<Address> addresses = new Geocoder(fragment.requireContext(), Locale.getDefault())
                        .getFromLocation(latitude.element, longitude.element, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    String locality = address.getLocality();
                    String adminArea = address.getAdminArea();
                    // Example: locality "Lyon" with admin area "Rhône" gives "Lyon, Rhône"; a null
                    // locality with the same area gives ", Rhône"; both null give an empty string.
                    String city = (locality == null ? "" : locality) + (adminArea != null ? ", " + adminArea : "");
                    CompassBinding current = fragment.binding;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    current.cityText.post(() -> current.cityText.setText(city));
                    return;
                }
                // Reached when the geocoder returns null or an empty list.
                CompassBinding current = fragment.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                current.cityText.post(() -> current.cityText.setText("City not found"));
                return;
            } catch (IOException e) {
                error = e;
                CompassBinding current = fragment.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cityView = current.cityText;
                message = "Geocoder Error";
            } catch (Exception e) {
                error = e;
                // If binding is unset here, the exception escapes the catch and ends the worker
                // thread with nothing posted.
                CompassBinding current = fragment.binding;
                if (current == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                cityView = current.cityText;
                message = "Error occurred";
            }
            // Both catch paths meet here: the chosen message is posted to the city view and the
            // stack trace goes to standard error.
            cityView.post(() -> cityView.setText(message));
            error.printStackTrace();
        }).start();
    }
}
