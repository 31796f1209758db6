/*
 * Methods a place-picker host implements so its fragments can open the map, set the search text,
 * report shown state, and return or update the chosen location.
 */
package com.zalreto.placepicker;

import com.zalreto.utilities.volley.userprofile.UserLocation;

public interface PlacePickerCallbacks {
    void onShowPlacePicker(double latitude, double longitude, UserLocation location,
        String selectedPlaceId);
    void onSearchText(String text);
    void onPlacePickerShown(boolean placePickerShown);
    void onLocationPicked(UserLocation userLocation);
    void onLocationUpdated(UserLocation userLocation, String placeId);
}
