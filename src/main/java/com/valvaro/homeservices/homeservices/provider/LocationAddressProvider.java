package com.valvaro.homeservices.homeservices.provider;

import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

import i.k.d_2;

/**
 * Exposes the current user location and the saved address as d_2 streams.
 */
public interface LocationAddressProvider {

    d_2<UserLocation> getUserLocation();

    d_2<HomeServicesV2SaveAddressResponseDataModel> getSavedAddress();
}
