/*
 * Turns a device location or an address name into a UserLocation and reports it back through a
 * ResultReceiver passed in the intent. onHandleIntent first tries the platform Geocoder when one
 * is present. It then falls back to an online lookup through LocationGeocoder and sends either the
 * result or a failure message. Each attempt that yields nothing fires an analytics event through
 * the application's click handler. The receiver field is set at the start of each intent and read
 * by sendResult, so it must be assigned before any result is sent.
 */
package com.zalreto.places.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.GeocodeResponse;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.LocationGeocoder;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickHandler.Builder;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.io.IOException;

public class GeoAddressIntentService extends IntentService {
    /**
     * Result codes passed to ResultReceiver.send. With SUCCESS_RESULT the payload is a
     * UserLocation, and with FAILURE_RESULT it is a message string.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;
    public static final String PACKAGE_NAME = "com.zalreto";
    public static final String RECEIVER_EXTRA = PACKAGE_NAME + ".RECEIVER";
    public static final String RESULT_DATA_EXTRA = PACKAGE_NAME + ".RESULT_DATA_KEY";

    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    public static final String ADDRESS_DATA_EXTRA = PACKAGE_NAME + ".ADDRESS_DATA_EXTRA";
    /**
     * Unlike the other extras, this key has no package prefix, so callers must use this exact
     * string both to send and to read the place id.
     */
    public static final String PLACE_ID_DATA_EXTRA = "address_place_id";
    private static final String LOG_TAG = GeoAddressIntentService.class.getName();
    protected ResultReceiver receiver;

    /**
     * IntentService needs a no-argument constructor so the system can create it, and the name
     * passed to super names its worker thread.
     */
    public GeoAddressIntentService() {
        super(LOG_TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // get the receiver
        receiver = intent.getParcelableExtra(RECEIVER_EXTRA);
        // Without a receiver no result can be delivered, so the intent is dropped before any
        // geocoding work.
        if (receiver == null) {
          Logger.d(LOG_TAG,"No receiver received. There is nowhere to send the results.");
          return;
        }
        // convert the given location or address name into an address
        Location location = intent.getParcelableExtra(LOCATION_DATA_EXTRA);
        String addressName = intent.getStringExtra(ADDRESS_DATA_EXTRA);
        String placeId = intent.getStringExtra(PLACE_ID_DATA_EXTRA);

        UserLocation locationData = null;

        // geocode on the device only if a geocoder is present.
        if (Geocoder.isPresent()) {
            Builder builder = new Builder();
            builder.setEventDesc("AndroidGeocoder_Present");
            ZalretoApplication.getInstance().appComponent.getClickHandler().onAdvancedClick(builder);
            // Tries the device geocoder first; inside geocodeLocation the location takes priority
            // over the name.
            locationData = geocodeLocation(location,addressName);
        }else {
            Builder builder = new Builder();
            builder.setEventDesc("AndroidGeocoder_NotPresent");
            ZalretoApplication.getInstance().appComponent.getClickHandler().onAdvancedClick(builder);
        }
        // Reached both when no geocoder exists and when the device lookup returned nothing, so the
        // online lookup is the single fallback.
        if (locationData == null ) {
            locationData = lookupAddressOnline(location,addressName);
        }

        // Handle case where no address was found.
        if (locationData == null) {
            // The place id from the request is echoed in both outcomes so the caller can match the
            // reply to its request.
            sendResult(FAILURE_RESULT, "Unable to get address of given location", placeId);
        } else {
            sendResult(SUCCESS_RESULT, locationData,placeId);
        }
    }

    /**
     * Asks the platform Geocoder for at most one address and converts the first hit with
     * AppUtils.toUserLocation. It reverse-geocodes the location when that is non-null and
     * otherwise forward-geocodes the name. It returns null after an exception, a null list or an
     * empty list.
     */
    private UserLocation geocodeLocation(Location location,String locationName) {
        UserLocation locationData = null;
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;

        try {
            if (location != null) {
                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } else {
                addresses = geocoder.getFromLocationName(locationName,1);
            }
        } catch (Exception ex) {
            if (location == null && locationName == null) {
                Logger.e(LOG_TAG,"GeoAddressParseError- Nothing to parse",ex);
            }else if(locationName == null) {
                Logger.e(LOG_TAG,"GeoAddressParseError- Location: "+location,ex);
            }else if(location == null) {
                Logger.e(LOG_TAG,"GeoAddressParseError- Address: "+locationName,ex);
            }else {
                Logger.e(LOG_TAG,"GeoAddressParseError- Location: "+ location+", Address: "+locationName,ex);
            }

        }
        if (addresses != null) {
            if (addresses.size() == 0) {
                // no address found, locationData stays null
            } else {
                Address address = addresses.get(0);
                // The input location, possibly null, is passed along with the matched address.
                locationData = AppUtils.toUserLocation(address,location);
            }
        }
        if (locationData == null) {
            Builder builder = new Builder();
            builder.setEventDesc("Location_AddressDecodeFailed");
            builder.setDesc1("AndroidGeoCoder");
            ZalretoApplication.getInstance().appComponent.getClickHandler().onAdvancedClick(builder);
        }
        return locationData;
    }

    /**
     * Builds one query parameter: latlng as "lat,lng" when a location is given, otherwise address
     * set to the name. It converts the first result with AppUtils.toUserLocationFromData. Only
     * IOException is caught here; other exceptions propagate to onHandleIntent.
     */
    private UserLocation lookupAddressOnline(Location location, String locationName){
        UserLocation userLocation = null;
        Map<String,String> queryParams = new HashMap<>();
        if(location != null) {
            // For latitude 12.5 and longitude 77.25 this gives "12.5,77.25", using Java's default
            // double-to-string form.
            String latlng = location.getLatitude()+","+location.getLongitude();
            queryParams.put("latlng",latlng);
        }else {
            queryParams.put("address",locationName);
        }
        try {
            GeocodeResponse response = LocationGeocoder.requestGeocode(queryParams);
            // Guards against a null response, a missing results array and an empty one; only the
            // first entry is used.
            if(response != null && response.results != null && response.results.length > 0) {
                userLocation = AppUtils.toUserLocationFromData(response.results[0], location);
            }
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
        }

        if (userLocation == null) {
            Builder builder = new Builder();
            builder.setEventDesc("Location_AddressDecodeFailed");
            builder.setDesc1("GoogleGeoCoder");
            ZalretoApplication.getInstance().appComponent.getClickHandler().onAdvancedClick(builder);
        }

        return userLocation;
    }

    /**
     * Puts the payload under RESULT_DATA_EXTRA and the place id under PLACE_ID_DATA_EXTRA. It then
     * delivers them, with the result code, to the receiver saved by onHandleIntent.
     */
    private void sendResult(int resultCode, Serializable data, String placeId) {
        // send data
        Bundle bundle = new Bundle();
        bundle.putSerializable(RESULT_DATA_EXTRA, data);
        bundle.putString(PLACE_ID_DATA_EXTRA,placeId);
        receiver.send(resultCode, bundle);
    }
}
