/*
 * Serves the landing grid screen. getGridModels requests grid data from HomeServicesApi through
 * NetworkModule's error transformer, and fetchAd asks the ad API for one ad unit. register
 * forwards analytics events to the EventTracker when one is present, and the log methods delegate
 * to LogUtils.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.zalreto.dfp.api.AdRequestApi;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.LogUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.log.Logger;
import com.valvaro.homeservices.homeservicesv2.EventTracker;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2GridModelWrapperList;

import java.util.HashMap;

import rx.Observable;

public class HomeServicesGridPresenter {

    private HomeServicesApi service;

    private AdRequestApi adService;

    private Logger dataStore;

    private EventTracker eventBus;


    public HomeServicesGridPresenter(HomeServicesApi service, AdRequestApi adService, Logger dataStore, EventTracker eventBus) {
        this.service = service;
        this.adService = adService;
        this.dataStore = dataStore;
        this.eventBus = eventBus;
    }


    /**
     * Unlike getGridModels, this returns the ad Observable without the error transformer, so ad
     * errors reach the caller in whatever form AdRequestApi emits them.
     */
    public Observable<AdRequestData> fetchAd(String adUnitPathName) {

        return adService.fetchAd(adUnitPathName);
    }

    public Observable<HomeServicesV2GridModelWrapperList> getGridModels(HashMap<String, Object> params) {

        return service.getLandingGrid(params).compose(NetworkModule.errorTransformer());
    }

    public void logError(String tag, Throwable tr) {
        LogUtils.logThrowableWithMessage(tag, tr);
    }

    public void log(Object message) {
        LogUtils.logObject(message);
    }

    /**
     * Skips the event when no tracker was injected.
     */
    public void register(AnalyticsEvent event) {

        if (eventBus != null) {
            eventBus.track(event);
        }
    }
}
