package com.zalreto.ui.cabs.data;

import com.zalreto.network.data.cabs.TrackingCabResponse;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * A booked ride: its cab type, the provider that took it and the provider's tracking state.
 * Parcelled by BookedCabDetails$$Parcelable.
 */
@Parcel
public class BookedCabDetails {
    public String type;
    public String provider;
    public TrackingCabResponse trackingResponse;

    @ParcelConstructor
    public BookedCabDetails(String type, String provider, TrackingCabResponse trackingResponse) {
        this.type = type;
        this.provider = provider;
        this.trackingResponse = trackingResponse;
    }
}
