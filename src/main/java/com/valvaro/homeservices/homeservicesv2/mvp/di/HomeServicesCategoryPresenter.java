/*
 * Backs the category listing screen. Two calls fetch categories and testimonials from
 * HomeServicesApi with a parameter map built by the caller, and each is routed through
 * NetworkModule's error transformer. register forwards analytics events to the EventTracker, and
 * the logging methods hand straight to LogUtils. No request state is kept, so one instance can
 * serve repeated calls.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.LogUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.log.Logger;
import com.valvaro.homeservices.homeservicesv2.EventTracker;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.mvp.model.CategoryListingModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.TestimonialParent;

import java.util.HashMap;

import rx.Observable;

public class HomeServicesCategoryPresenter {

    private HomeServicesApi service;

    private Logger dataStore;

    private EventTracker eventBus;


    public HomeServicesCategoryPresenter(HomeServicesApi service, Logger dataStore, EventTracker eventBus) {
        this.service = service;
        this.dataStore = dataStore;
        this.eventBus = eventBus;
    }

    public Observable<CategoryListingModel> getCategories(@retrofit2.http.Body HashMap<String, Object> params) {

        return service.listCategories(params).compose(NetworkModule.errorTransformer());
    }

    public Observable<TestimonialParent> getTestimonials(@retrofit2.http.Body HashMap<String, Object> params) {

        // Follows the same pattern as getCategories, against the testimonials endpoint and with
        // its own response type.
        return service.getTestimonials(params).compose(NetworkModule.errorTransformer());
    }

    public void logError(String tag, String message, Throwable tr) {
        LogUtils.logThrowableWithMessage(tag, tr);
    }

    public void log(Object message) {
        LogUtils.logObject(message);
    }

    /**
     * A null tracker is tolerated: the event is dropped silently instead of throwing, so callers
     * need not check whether analytics is wired.
     */
    public void register(AnalyticsEvent event) {

        if (eventBus != null) {
            eventBus.track(event);
        }
    }
}
