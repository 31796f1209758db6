package com.zalreto.utilities;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.zalreto.ZalretoApplication;
import com.zalreto.data.GeocodeResponse;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;

/**
 * Turns places into addresses and back: the platform Geocoder for coordinates and address text,
 * the geocoding web service for place ids. Every call blocks, so run it off the main thread.
 */
public final class LocationGeocoder {

    private static final String TAG = "LocationGeocoder";
    private static final String GEOCODE_URL = "https://maps.googleapis.com/maps/api/geocode/json";

    private LocationGeocoder() {
    }

    /** The address at the location; null when none is found. */
    public static UserLocation getAddressFromLocation(Location location) {
        if (location == null) {
            return null;
        }
        try {
            Geocoder geocoder = new Geocoder(ZalretoApplication.getInstanceContext(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                return AppUtils.toUserLocation(addresses.get(0), location);
            }
        } catch (IOException | IllegalArgumentException e) {
            Logger.logException(TAG, e);
        }
        return null;
    }

    /** The first place matching the address text; null when none is found. */
    public static UserLocation getLocationFromAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        try {
            Geocoder geocoder = new Geocoder(ZalretoApplication.getInstanceContext(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocationName(address, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address found = addresses.get(0);
                Location location = new Location("geocoder");
                location.setLatitude(found.getLatitude());
                location.setLongitude(found.getLongitude());
                UserLocation userLocation = AppUtils.toUserLocation(found, location);
                userLocation.formattedAddress = address;
                return userLocation;
            }
        } catch (IOException | IllegalArgumentException e) {
            Logger.logException(TAG, e);
        }
        return null;
    }

    /** The place with the id; falls back to the full address text when the id gives nothing. */
    public static UserLocation getLocationFromGoogleApi(GoogleApiClient client, String placeId, String fullAddress) {
        UserLocation location = fromPlaceId(placeId);
        if (location == null && !TextUtils.isEmpty(fullAddress)) {
            location = getLocationFromAddress(fullAddress);
        }
        return location;
    }

    /** Emits the place with the id, or an error when it can't be found. */
    public static Observable<UserLocation> getLocationFromPlaceId(GoogleApiClient client, final String placeId) {
        return Observable.fromCallable(() -> {
            UserLocation location = fromPlaceId(placeId);
            if (location == null) {
                throw new IOException("No place for id " + placeId);
            }
            return location;
        });
    }

    private static UserLocation fromPlaceId(String placeId) {
        if (TextUtils.isEmpty(placeId)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        params.put("place_id", placeId);
        try {
            GeocodeResponse response = requestGeocode(params);
            if (response != null && response.results != null && response.results.length > 0) {
                return AppUtils.toUserLocationFromData(response.results[0], null);
            }
        } catch (IOException e) {
            Logger.logException(TAG, e);
        }
        return null;
    }

    /** Calls the geocoding web service with the query parameters (address, latlng, place_id...). */
    public static GeocodeResponse requestGeocode(Map<String, String> queryParams) throws IOException {
        URL url = new URL(GEOCODE_URL + AppUtils.buildQueryString(queryParams));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream stream = connection.getInputStream()) {
            return new Gson().fromJson(AppUtils.readStream(stream), GeocodeResponse.class);
        } finally {
            connection.disconnect();
        }
    }
}
