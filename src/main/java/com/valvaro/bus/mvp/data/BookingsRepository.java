/*
 * Thin data source for bookings: fetchBookings wraps BusApi.getAggregatedJourneys with
 * NetworkModule's errorTransformer, and the two log helpers forward to a static logger.
 */
package com.valvaro.bus.mvp.data;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.valvaro.bus.models.BusBookingsData;
import com.valvaro.bus.api.BusApi;

public class BookingsRepository {
    private com.zalreto.utilities.log.Logger utils;
    private BusApi service;

    public BookingsRepository(BusApi service, com.zalreto.utilities.log.Logger utils) {
        this.utils = utils;
        this.service = service;
    }

    public rx.Observable<BusBookingsData> fetchBookings() {
        return service.getAggregatedJourneys()
                .compose(NetworkModule.errorTransformer());
    }

    public void logError(String TAG, Throwable e) {
        // Logger here is the imported com.zalreto.utilities class, called statically, not the
        // log-package type held in utils.
        Logger.error(TAG, e);
    }

    public void logMessage(Object message) {
        Logger.log(message);
    }
}
