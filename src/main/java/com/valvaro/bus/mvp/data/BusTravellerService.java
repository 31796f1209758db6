/*
 * Wraps two BusApi calls without arguments, one for user communication and one for the user
 * profile. Each is composed with NetworkModule.errorTransformer and returned as an RxJava 1
 * Observable. The stored Logger takes no part in either call and is only returned from getSession.
 */
package com.valvaro.bus.mvp.data;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel;
import com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel;
import com.valvaro.bus.api.BusApi;

public class BusTravellerService {
    private Logger session;
    private BusApi api;

    public BusTravellerService(BusApi api, Logger session) {
        this.session = session;
        this.api = api;
    }

    public rx.Observable<BusUserCommunicationModel> fetchUserCommunication() {
        return api.getUserCommunication().compose(NetworkModule.errorTransformer());
    }

    public rx.Observable<BusTravellerDetailsResponseModel> fetchTravellerDetails() {
        return api.getUserProfile().compose(NetworkModule.errorTransformer());
    }

    public Logger getSession() {
        return session;
    }
}
