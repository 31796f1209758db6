/*
 * Groups one AvailabilityItem, one AvailabilityResponseOK and two strings, productName and
 * cabType, into a single value that Parceler rebuilds through the annotated constructor. Every
 * field is mutable and may be null.
 */
package com.zalreto.ui.offlinecabs.data;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class CabDetailsData {

    public AvailabilityItem availabilityItem;
    public AvailabilityResponseOK responseOK;
    public String productName;
    public String cabType;

    @ParcelConstructor
    public CabDetailsData(AvailabilityItem availabilityItem, AvailabilityResponseOK responseOK, String productName, String cabType) {
        this.availabilityItem = availabilityItem;
        this.responseOK = responseOK;
        this.productName = productName;
        this.cabType = cabType;
    }

}
