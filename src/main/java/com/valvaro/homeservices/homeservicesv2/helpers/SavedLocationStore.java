/*
 * Stores one saved address as JSON in the preference store under a fixed key, using the
 * application's Gson builder for both directions. save overwrites any earlier address, get returns
 * null when nothing is stored, and clear removes the key so get returns null again.
 */
package com.valvaro.homeservices.homeservicesv2.helpers;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.utilities.StringUtils;
import com.google.gson.GsonBuilder;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

/**
 * Helper class to handle save location
 */

public class SavedLocationStore {

    private static final String LOCATION_KEY = "home_service_location";
    /**
     * Builder taken from the application once per store. A fresh Gson is created from it on each
     * serialize or deserialize.
     */
    private GsonBuilder gsonBuilder;

    public SavedLocationStore() {
        gsonBuilder = ZalretoApplication.getInstance().getGsonBuilder();
    }

    public void save(HomeServicesV2SaveAddressResponseDataModel locationModel){
        String locationString = serialize(locationModel);
        PreferenceStore.getInstance().putString(LOCATION_KEY, locationString);
    }

    public HomeServicesV2SaveAddressResponseDataModel get() {
        HomeServicesV2SaveAddressResponseDataModel locationModel = null;
        String savedLocation = PreferenceStore.getInstance().getString(LOCATION_KEY, null);
        // A blank or absent string means no saved location, so the null initial value is returned.
        if (!StringUtils.isBlank(savedLocation)) {
            return deserialize(savedLocation);
        }

        return locationModel;
    }

    void clear() {
        if (PreferenceStore.getInstance().contains(LOCATION_KEY)) {
            PreferenceStore.getInstance().remove(LOCATION_KEY);
        }
    }

    public boolean isValidLocation(HomeServicesV2SaveAddressResponseDataModel locationModel) {
        // A zero latitude or longitude counts as unset. A point exactly on the equator or the
        // prime meridian is therefore also reported invalid, and so is a null model.
        return locationModel != null && locationModel.latitude != 0 && locationModel.longitude != 0;
    }

    private String serialize(HomeServicesV2SaveAddressResponseDataModel locationModel) {
        return gsonBuilder.create().toJson(locationModel);
    }

    private HomeServicesV2SaveAddressResponseDataModel deserialize(String location) {
        return gsonBuilder.create().fromJson(location, HomeServicesV2SaveAddressResponseDataModel.class);
    }
}
