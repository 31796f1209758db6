package com.zalreto.ui.cabs.data;

import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.utilities.volley.userprofile.UserLocation;

/**
 * The coupon listing last loaded for a cab, with the pickup location it was loaded at, so it is
 * reused while the pickup stays near.
 */
public class LocationHolder {
    public CouponsListingData couponsData;
    public UserLocation location;
}
