package com.valvaro.homeservices.homeservices.provider;

import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

import rx.subjects.PublishSubject;

/**
 * Exposes the current user location and the saved address as PublishSubject streams.
 */
public interface LocationAddressProvider {

    PublishSubject<UserLocation> getUserLocation();

    PublishSubject<HomeServicesV2SaveAddressResponseDataModel> getSavedAddress();
}
