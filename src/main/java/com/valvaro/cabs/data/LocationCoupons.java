/*
 * Plain holder pairing a UserLocation with a CouponsListingData; it has no JSON mapping.
 */
package com.valvaro.cabs.data;

import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.utilities.volley.userprofile.UserLocation;

public class LocationCoupons {

    public UserLocation userLocation;
    public CouponsListingData coupons;
}
