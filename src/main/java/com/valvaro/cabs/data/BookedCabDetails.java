/*
 * Holds a booked cab's type, id, tracking response and optional coupon verification result as
 * public mutable fields. The Parceler annotation lets it travel through its parcel wrapper.
 */
package com.valvaro.cabs.data;

import com.zalreto.coupons.data.CouponVerifyResponse;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BookedCabDetails {
    public String type;
    public String cabId;
    public TrackingCabResponse trackingCabResponse;
    public CouponVerifyResponse couponVerifyResponse;

    /**
     * Parceler rebuilds instances through this constructor, so couponVerifyResponse is restored as
     * a field after construction.
     */
    @ParcelConstructor
    public BookedCabDetails(String type, String cabId, TrackingCabResponse trackingCabResponse) {
        this.type = type;
        this.cabId = cabId;
        this.trackingCabResponse = trackingCabResponse;
    }

    /**
     * Leaves cabId null.
     */
    public BookedCabDetails(String type, TrackingCabResponse trackingCabResponse) {
        this(type, null, trackingCabResponse);
    }

    public BookedCabDetails(String type, String cabId, TrackingCabResponse trackingCabResponse, CouponVerifyResponse couponVerifyResponse) {
        this.type = type;
        this.cabId = cabId;
        this.trackingCabResponse = trackingCabResponse;
        this.couponVerifyResponse = couponVerifyResponse;
    }
}
