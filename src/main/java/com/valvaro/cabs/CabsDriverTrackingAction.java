/*
 * Part of the driver-tracking flow: it forwards a ready map to the polling subscriber's static
 * update method.
 */
package com.valvaro.cabs;

import com.google.android.gms.maps.GoogleMap;
import com.valvaro.cabs.data.TrackingCabResponse;

/**
 * Callback that holds a driver fragment and tracking response from creation; each emitted
 * GoogleMap updates the tracking through CabStatusPollingSubscriber.updateDriverTracking.
 */
final class CabsDriverTrackingAction implements rx.functions.Action1 {
    /**
     * Passed as the first argument because updateDriverTracking is static and needs the subscriber
     * instance given to it explicitly.
     */
    private final CabStatusPollingSubscriber pollingSubscriber;
    private final DriverDetailsFragment fragment;
    private final TrackingCabResponse response;

    private CabsDriverTrackingAction(CabStatusPollingSubscriber pollingSubscriber, DriverDetailsFragment driverDetailsFragment, TrackingCabResponse trackingCabResponse) {
        this.pollingSubscriber = pollingSubscriber;
        this.fragment = driverDetailsFragment;
        this.response = trackingCabResponse;
    }

    /**
     * Each call builds a new action bound to one tracking response and fragment.
     */
    public static rx.functions.Action1 create(CabStatusPollingSubscriber pollingSubscriber, DriverDetailsFragment driverDetailsFragment, TrackingCabResponse trackingCabResponse) {
        return new CabsDriverTrackingAction(pollingSubscriber, driverDetailsFragment, trackingCabResponse);
    }

    @Override
    public void call(Object value) {
        // An emitted item that is not a GoogleMap fails this cast with a ClassCastException.
        CabStatusPollingSubscriber.updateDriverTracking(this.pollingSubscriber, this.fragment, this.response, (GoogleMap) value);
    }
}
