package com.zalreto.ui.cabs.data;

import org.parceler.Parcel;

/**
 * The driver of a booked ride as the booking screens keep it. Parcelled by
 * BookedDriverDetails$$Parcelable.
 */
@Parcel
public class BookedDriverDetails {
    public String driverName;
    public int rating;
    public String phoneNumber;
}
