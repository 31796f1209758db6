/*
 * Receives a found location, and a selected location with its place id.
 */
package com.zalreto.placepicker;

import com.zalreto.utilities.volley.userprofile.UserLocation;

public interface PlacePickerListener {
    void onLocationFound(UserLocation userLocation);
    void onLocationSelected(UserLocation userLocation, String placeId);
}
