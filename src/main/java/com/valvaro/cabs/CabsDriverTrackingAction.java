package com.valvaro.cabs;

import com.google.android.gms.maps.GoogleMap;
import com.valvaro.cabs.data.TrackingCabResponse;

/**
 * Callback that holds a driver fragment and tracking response from creation; each emitted
 * GoogleMap updates the tracking through CabsActivity$21.updateDriverTracking.
 */
final class CabsDriverTrackingAction implements rx.functions.Action1 {
    private final CabsActivity$21 anonymousClass21;
    private final DriverDetailsFragment fragment;
    private final TrackingCabResponse response;

    private CabsDriverTrackingAction(CabsActivity$21 anonymousClass21, DriverDetailsFragment driverDetailsFragment, TrackingCabResponse trackingCabResponse) {
        this.anonymousClass21 = anonymousClass21;
        this.fragment = driverDetailsFragment;
        this.response = trackingCabResponse;
    }

    public static rx.functions.Action1 create(CabsActivity$21 anonymousClass21, DriverDetailsFragment driverDetailsFragment, TrackingCabResponse trackingCabResponse) {
        return new CabsDriverTrackingAction(anonymousClass21, driverDetailsFragment, trackingCabResponse);
    }

    @Override
    public void call(Object value) {
        CabsActivity$21.updateDriverTracking(this.anonymousClass21, this.fragment, this.response, (GoogleMap) value);
    }
}
