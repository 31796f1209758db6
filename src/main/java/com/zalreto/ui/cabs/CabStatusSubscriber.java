/*
 * Receives polled cab tracking responses and, for each non-null one, shows the driver details on
 * the map once the map is available. Errors and completion are only logged, and after onError the
 * subscription receives no more items.
 */
package com.zalreto.ui.cabs;


import com.valvaro.cabs.CabsActivity;
import com.google.android.gms.maps.GoogleMap;
import com.zalreto.network.data.cabs.TrackingCabResponse;
import com.zalreto.utilities.Logger;

import rx.Subscriber;

class CabStatusSubscriber extends Subscriber<TrackingCabResponse>
{
    final CabsActivity activity;

    final DriverDetailsFragment fragment;

    CabStatusSubscriber(CabsActivity activity, DriverDetailsFragment fragment)
    {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onCompleted()
    {
        Logger.log(CabsActivity.TAG, "Completed polling cab status");
    }

    @Override
    public void onError(Throwable e)
    {
        Logger.log(CabsActivity.TAG, "Error while polling cab status : " + e);
    }

    @Override
    public void onNext(TrackingCabResponse trackingCabResponse)
    {
        if (trackingCabResponse != null)
        {
            // If the map observable emits at once, drawRoute reads driverDetailsReady before it is
            // set to false below; if it emits later, it reads false.
            activity.mapFragment.getMapObservable().subscribe(googleMap -> drawRoute(fragment, trackingCabResponse, googleMap));
            activity.driverDetailsReady = false;
            activity.pickupShownOnMap = true;
        }
    }

    final void drawRoute(DriverDetailsFragment fragment, TrackingCabResponse trackingCabResponse, GoogleMap googleMap)
    {
        // The height of the locations layout is read when the map is ready and passed on to the
        // fragment.
        final int height = activity.locationsLayout.getHeight();
        fragment.showDriverDetails(activity.getApplicationContext(), activity.getLayoutInflater(), googleMap, trackingCabResponse.driverName, trackingCabResponse.driverPhone,
                trackingCabResponse.cabNumber, trackingCabResponse.cabModel, trackingCabResponse.driverImageUrl, trackingCabResponse.driverLocation, activity.cabsNetwork, activity.driverDetailsReady, height);
    }
}
