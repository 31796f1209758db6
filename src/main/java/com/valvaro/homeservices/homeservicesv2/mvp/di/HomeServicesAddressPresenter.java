/*
 * Gives the address screen two network calls, the user's saved address and the available slots.
 * Both come from HomeServicesApi and pass through NetworkModule's error transformer. Two more
 * methods pass straight through to LogUtils.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.LogUtils;
import com.zalreto.utilities.log.Logger;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData;

import java.util.HashMap;

import rx.Observable;

public class HomeServicesAddressPresenter {

    private HomeServicesApi service;

    private Logger dataStore;


    public HomeServicesAddressPresenter(HomeServicesApi service, Logger dataStore) {
        this.service = service;
        this.dataStore = dataStore;
    }

    public Observable<HomeServicesV2UserAddressData> getUserAddress() {

        // compose hands the API's Observable to NetworkModule.errorTransformer() and returns what
        // it gives back. The presenter adds no scheduling or caching of its own.
        return service.getAddress().compose(NetworkModule.errorTransformer());
    }

    public Observable<HomeServicesV2Slots> getSlots(HashMap<String, Object> params) {

        // The params map goes to the API unchanged; the slots presenter offers the same call.
        return service.getSlots(params).compose(NetworkModule.errorTransformer());
    }

    public void logError(String tag, Throwable tr) {
        LogUtils.logThrowableWithMessage(tag, tr);
    }

    public void log(Object message) {
        LogUtils.logObject(message);
    }
}
