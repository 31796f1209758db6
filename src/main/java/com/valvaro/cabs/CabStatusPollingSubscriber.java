/*
 * Receives cab tracking updates from a polling stream. For each non-null update, it waits for the
 * map and then passes the tracking data to the driver details panel. onNext subscribes to the
 * activity's map observable with an action that later calls updateDriverTracking, and sets the
 * activity flags marking the panel as expandable and the map as initialized. Completion and errors
 * are only logged.
 */
package com.valvaro.cabs;

import com.zalreto.utilities.Logger;
import com.google.android.gms.maps.GoogleMap;
import com.valvaro.cabs.data.TrackingCabResponse;

import rx.Subscriber;

class CabStatusPollingSubscriber extends Subscriber<TrackingCabResponse> {
    final CabsActivity cabsActivity;
    final DriverDetailsFragment fragment;

    CabStatusPollingSubscriber(CabsActivity cabsActivity, DriverDetailsFragment fragment) {
        super();
        this.cabsActivity = cabsActivity;
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        Logger.log(CabsActivity.TAG, "Completed polling cab status");
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(CabsActivity.TAG, "Error while polling cab status : " + e);
    }

    @Override
    public void onNext(TrackingCabResponse trackingCabResponse) {
        // Null responses are skipped entirely, so the flags stay unchanged.
        if (trackingCabResponse != null) {
            this.cabsActivity.mapFragment.getMapObservable().subscribe(CabsDriverTrackingAction.create(this, this.fragment, trackingCabResponse));
            this.cabsActivity.panelExpandable = true;
            this.cabsActivity.mapInitialized = true;
        }
    }

    // Runs once the map is available and hands the tracking response to the driver details panel.
    static void updateDriverTracking(CabStatusPollingSubscriber subscriber, DriverDetailsFragment fragment, TrackingCabResponse response,
            GoogleMap map) {
        // The bottom sheet height is read when the map is ready, not when the response arrived. It
        // is passed along with every tracking field and the activity's selected cab and panel
        // flag.
        int height = subscriber.cabsActivity.bottomSheet.getHeight();
        fragment.updateDriverTracking(subscriber.cabsActivity.getApplicationContext(), subscriber.cabsActivity.getLayoutInflater(),
                map, response.eta, response.pickup, response.cabCurrentLocation, response.drop, response.serviceType,
                response.orderStatus, subscriber.cabsActivity.selectedCab, subscriber.cabsActivity.panelExpandable, height);
    }
}
