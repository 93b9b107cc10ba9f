/*
 * A compass view that keeps a map and a satellite azimuth indicator in step with satellite data
 * updates. setupMap must run first: it registers the view as a listener on the data, finds its
 * map, scale and azimuth children, and configures the map through its delegates. On a position
 * event the view either recentres the map view, when StateGuard reports active, or builds a camera
 * update to the satellite position at zoom 18 with the data's bearing. Every event is also passed
 * on to the azimuth view. getRadiusScaleVal exposes the scale ring radius, which the azimuth view
 * uses when it draws.
 */
package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Norriren.SatefinderViewClassses;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import status.MicUnInitializedException;
import status.StateGuard;

import c4.d50;
import c4.kz0;
import c4.rv;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.R;

import satellite.SatelliteData;
import satellite.SatelliteEvents;
import satellite.SatelliteListener;

import compass.BaseCompassView;

import s3.i0_2;

public class SatefinderAppCompassViewClass extends BaseCompassView implements SatelliteListener {

    /**
     * Source of positions and bearings. It is set by setupMap, and updates read it rather than the
     * data object passed with each event.
     */
    @Nullable
    public SatelliteData satelliteData;
    /**
     * Child map view, found in setupMap; null until then.
     */
    @Nullable
    public SatefinderGoogleMapViewFinderClass mapView;
    /**
     * Child scale ring, found in setupMap; null until then.
     */
    @Nullable
    public SatefinderScaleLevelViewClass scaleView;
    /**
     * Child azimuth indicator, found in setupMap; every update is forwarded to it.
     */
    @Nullable
    public SatefinderSatelliteAzimuthView azimuthView = null;

    /**
     * Only SATEPOSITION and MAGETIC_SATE_POSITION move the map, and both take the same steps.
     * Other event types only reach the forwarding at the end. setupMap must have run, because
     * mapView and azimuthView come from it.
     */
    @Override
    public void onSatelliteUpdate(SatelliteData satelliteData, SatelliteEvents.EventType eventType) {
        SatefinderGoogleMapViewFinderClass satefinderGoogleMapViewFinderClass = mapView;
        @Nullable SatelliteData data = this.satelliteData;
        // Moves the map to the satellite position, either directly or with zoom and bearing.
        if (eventType == SatelliteEvents.EventType.SATEPOSITION && data instanceof SatelliteData) {
            Pair<Double, Double> position = data.getPosition();
            LatLng latLng = new LatLng(position.first, position.second);
            try {
                data.getBearing();
                // The catch below covers every call in this try block, so a
                // MicUnInitializedException from any of them ends this update's map move.
                if (StateGuard.isActive()) {
                    satefinderGoogleMapViewFinderClass.setCurrentPosi(latLng);
                } else {
                    kz0 googleMap = satefinderGoogleMapViewFinderClass.googleMap;
                    CameraPosition currentPosition;
                    try {
                        // Remote failures from the map delegates are rethrown unchecked as
                        // RuntimeRemoteException. A MicUnInitializedException is only logged, and
                        // the camera stays where it was.
                        currentPosition = ((n4.b_2) googleMap.o).v2();
                    } catch (RemoteException remoteException) {
                        throw new RuntimeRemoteException(remoteException);
                    }
                    // Example: for latLng (10.0, 20.0) and bearing 123.7, the target is (10.0,
                    // 20.0) at zoom 18, tilt 0, bearing 123.7.
                    CameraPosition targetPosition = new CameraPosition(latLng, 18.0F, 0.0F, data.getBearing().floatValue());
                    new CameraPosition(currentPosition.target, currentPosition.zoom, currentPosition.tilt, data.getBearing().intValue());
                    i0_2 cameraUpdate;
                    try {
                        n4.a_2 factory = d50.A;
                        // checkNotNull throws a NullPointerException with this message when the
                        // factory has not been set; it is not caught here.
                        Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                        // The factory delegate's result is wrapped before it is passed to the map.
                        a4.b_2 wrapper = factory.Z0(targetPosition);
                        cameraUpdate = new i0_2(wrapper);
                    } catch (RemoteException remoteException) {
                        throw new RuntimeRemoteException(remoteException);
                    }
                    googleMap.b(cameraUpdate);
                }
            } catch (MicUnInitializedException e) {
                Log.d("MicUnInitializedExceptionValProperty", e.getMessage());
            }
        } else if (eventType == SatelliteEvents.EventType.MAGETIC_SATE_POSITION) {
            Pair<Double, Double> position = data.getPosition();
            LatLng latLng = new LatLng(position.first, position.second);
            try {
                data.getBearing();
                if (StateGuard.isActive()) {
                    satefinderGoogleMapViewFinderClass.setCurrentPosi(latLng);
                } else {
                    kz0 googleMap = satefinderGoogleMapViewFinderClass.googleMap;
                    CameraPosition currentPosition;
                    try {
                        currentPosition = ((n4.b_2) googleMap.o).v2();
                    } catch (RemoteException remoteException) {
                        throw new RuntimeRemoteException(remoteException);
                    }
                    CameraPosition targetPosition = new CameraPosition(latLng, 18.0F, 0.0F, data.getBearing().floatValue());
                    new CameraPosition(currentPosition.target, currentPosition.zoom, currentPosition.tilt, data.getBearing().intValue());
                    i0_2 cameraUpdate;
                    try {
                        n4.a_2 factory = d50.A;
                        Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
                        a4.b_2 wrapper = factory.Z0(targetPosition);
                        cameraUpdate = new i0_2(wrapper);
                    } catch (RemoteException remoteException) {
                        throw new RuntimeRemoteException(remoteException);
                    }
                    googleMap.b(cameraUpdate);
                }
            } catch (MicUnInitializedException e) {
                Log.d("MicUnInitializedExceptionValProperty", e.getMessage());
            }
        }
        // Runs for every event type after any map move; the azimuth view itself reacts only to
        // SATELITELLITE events.
        azimuthView.onSatelliteUpdate(data, eventType);
    }

    /**
     * The contains check registers this view once per data object, so repeated calls add no
     * duplicate listener. findViewById searches this view's children, so they must already be
     * inflated. Each delegate call below rethrows a remote failure as an unchecked
     * RuntimeRemoteException.
     */
    public final void setupMap(@NonNull kz0 map, @NonNull SatelliteData data) {
        satelliteData = data;
        if (!data.listeners.contains(this)) {
            data.listeners.add(this);
        }

        mapView = findViewById(R.id.norriRenMapView);
        scaleView = findViewById(R.id.scaleView);
        azimuthView = findViewById(R.id.azimuthView);

        // Hands the map to the map view and configures it through the map delegates.
        SatefinderGoogleMapViewFinderClass satefinderGoogleMapViewFinderClass = mapView;
        // The map is stored on the map view because setCurrentPosi reads it from there.
        satefinderGoogleMapViewFinderClass.googleMap = map;
        try {
            ((n4.b_2) map.o).Z1();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        rv uiSettings = satefinderGoogleMapViewFinderClass.googleMap.a();
        try {
            ((n4.d_2) uiSettings.o).h2();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // a() is called again to get a second settings handle; each handle receives one setting
        // call.
        rv secondUiSettings = satefinderGoogleMapViewFinderClass.googleMap.a();
        try {
            ((n4.d_2) secondUiSettings.o).J0();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public SatefinderAppCompassViewClass(Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns the scale ring radius in pixels, or 0 before setupMap has found the scale view. The
     * azimuth view ends its dashed line at this radius.
     */
    public Float getRadiusScaleVal() {
        SatefinderScaleLevelViewClass scaleView = this.scaleView;
        if (scaleView != null) {
            return scaleView.getRadiusVal();
        }
        return 0.0F;
    }
}
