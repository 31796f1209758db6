/*
 * Runs the two search requests for the search screen. Each passes a parameter map built by the
 * caller to HomeServicesApi and sends the result through NetworkModule's error transformer.
 * Logging goes straight to LogUtils. Both searches emit SearchResponseModel, so one result handler
 * can serve either.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.LogUtils;
import com.zalreto.utilities.log.Logger;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.mvp.model.SearchResponseModel;

import java.util.HashMap;

import rx.Observable;

public class HomeServicesSearchPresenter {

    private HomeServicesApi service;

    private Logger dataStore;

    public HomeServicesSearchPresenter(HomeServicesApi service, Logger dataStore) {
        this.service = service;
        this.dataStore = dataStore;
    }

    public Observable<SearchResponseModel> searchPrimary(@retrofit2.http.Body HashMap<String, Object> params) {

        return service.search(params).compose(NetworkModule.errorTransformer());
    }

    /**
     * Uses the getPopularSearches endpoint instead of search; otherwise it matches searchPrimary.
     */
    public Observable<SearchResponseModel> searchSecondary(@retrofit2.http.Body HashMap<String, Object> params) {

        return service.getPopularSearches(params).compose(NetworkModule.errorTransformer());
    }

    public void logError(String tag, String message, Throwable tr) {
        LogUtils.logThrowableWithMessage(tag, tr);
    }

    public void log(Object message) {
        LogUtils.logObject(message);
    }
}
