/*
 * Repository that wraps BusApi.getCityPoints with NetworkModule's errorTransformer for a given
 * request, plus two logging helpers.
 */
package com.valvaro.bus.mvp.data;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.BusCityPointsData;
import com.valvaro.bus.api.BusApi;

public class CityPointsRepository {
    private com.zalreto.utilities.log.Logger utils;
    private BusApi service;

    public CityPointsRepository(BusApi service, com.zalreto.utilities.log.Logger utils) {
        this.utils = utils;
        this.service = service;
    }

    public rx.Observable<BusCityPointsData> fetchCityPoints(BusCityPointRequest request) {
        return service.getCityPoints(request)
                .compose(NetworkModule.errorTransformer());
    }

    public void logError(String TAG, Throwable e) {
        // Calls the static error method of the imported com.zalreto.utilities Logger, passing the
        // tag and throwable unchanged.
        Logger.error(TAG, e);
    }

    public void logMessage(Object message) {
        // Passes the message object as-is to the static log method of that same imported Logger.
        Logger.log(message);
    }
}
