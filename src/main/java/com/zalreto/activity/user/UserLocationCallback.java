/*
 * Reports a chosen UserLocation, or that the choice was cleared.
 */
package com.zalreto.activity.user;

import com.zalreto.utilities.volley.userprofile.UserLocation;

public interface  UserLocationCallback {
    void onLocationSelected(UserLocation userLocation);

    void onLocationCleared();
}
