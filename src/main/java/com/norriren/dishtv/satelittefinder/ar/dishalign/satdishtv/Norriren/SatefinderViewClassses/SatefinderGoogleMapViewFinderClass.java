package com.norriren.dishtv.satelittefinder.ar.dishalign.satdishtv.Norriren.SatefinderViewClassses;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;

import c4.d50;
import c4.kz0;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import m4.a_2;

/**
 * Map view that keeps the last position it was given and centres the camera on it.
 */
public class SatefinderGoogleMapViewFinderClass extends a_2 {

    public kz0 googleMap;
    public LatLng currentLatLng;

    public SatefinderGoogleMapViewFinderClass(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LatLng getCurrentSatePosi() {
        return currentLatLng;
    }

    /**
     * googleMap must already be set, normally by setupMap. The position is stored first because
     * the camera target is read back from currentLatLng. Remote failures are rethrown as
     * RuntimeRemoteException.
     */
    public void setCurrentPosi(LatLng latLng) {
        this.currentLatLng = latLng;
        kz0 googleMapWrapper = this.googleMap;
        LatLng targetPosition = this.getCurrentSatePosi();
        // Builds the camera update through the factory delegate and moves the map camera with it.
        a4.b_2 cameraUpdate;
        try {
            n4.a_2 factory = d50.A;
            Preconditions.checkNotNull(factory, "CameraUpdateFactory is not initialized");
            cameraUpdate = factory.t1(targetPosition);
            Preconditions.checkNotNull(cameraUpdate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            ((n4.b_2) googleMapWrapper.o).w1(cameraUpdate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
