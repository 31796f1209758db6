/*
 * Backs the slot selection step. getSlots requests slots from HomeServicesApi through
 * NetworkModule's error transformer, and register forwards analytics events to the EventTracker.
 * storeSlots passes the chosen slots and the product map to the HomeServicesEventSender. Both
 * register and storeSlots do nothing when their collaborator is null, so the presenter works with
 * either one missing.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.LogUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.log.Logger;
import com.valvaro.homeservices.homeservicesv2.EventTracker;
import com.valvaro.homeservices.homeservicesv2.HomeServicesEventSender;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class HomeServicesSlotsPresenter {

    private HomeServicesApi service;

    private Logger dataStore;

    private EventTracker eventBus;

    private HomeServicesEventSender cache;

    public HomeServicesSlotsPresenter(HomeServicesApi service, Logger dataStore, EventTracker eventBus, HomeServicesEventSender cache) {
        this.service = service;
        this.dataStore = dataStore;
        this.eventBus = eventBus;
        this.cache = cache;
    }

    public Observable<HomeServicesV2Slots> getSlots(HashMap<String, Object> params) {

        return service.getSlots(params).compose(NetworkModule.errorTransformer());
    }

    public void logError(String tag, Throwable tr) {
        LogUtils.logThrowableWithMessage(tag, tr);
    }

    public void log(Object message) {
        LogUtils.logObject(message);
    }

    public void register(AnalyticsEvent event) {

        if (eventBus != null) {
            eventBus.track(event);
        }
    }

    /**
     * The presenter keeps nothing itself: the slots string and the product map go straight to
     * sendEvent, and are dropped when no sender was injected.
     */
    public void storeSlots(String slots, Map<String, Object> products) {

        if (cache != null) {
            cache.sendEvent(slots, products);
        }
    }
}
