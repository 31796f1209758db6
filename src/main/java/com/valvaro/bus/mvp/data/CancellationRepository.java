/*
 * Data source for ticket cancellation that exposes two BusApi calls, one reading cancellation
 * details for a ticket id and one confirming a cancellation request. Each returns the BusApi
 * Observable with NetworkModule's errorTransformer composed on it.
 */
package com.valvaro.bus.mvp.data;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationRequestModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationResultModel;
import com.valvaro.bus.api.BusApi;

public class CancellationRepository {
    private BusApi service;
    private Logger utils;

    public CancellationRepository(BusApi service, Logger utils) {
        this.service = service;
        this.utils = utils;
    }

    public rx.Observable<BusCancellationDetailsResponseModel> fetchCancellationDetails(String ticketId) {
        return service.getCancellationDetails(ticketId)
                .compose(NetworkModule.errorTransformer());
    }

    public rx.Observable<BusCancellationResultModel> cancelBooking(BusCancellationRequestModel requestModel) {
        // The request model goes to confirmCancellation unchanged.
        return service.confirmCancellation(requestModel)
                .compose(NetworkModule.errorTransformer());
    }

    /**
     * Hands out the Logger this repository was built with, so callers can log through the same
     * instance.
     */
    public Logger getUtils() {
        return utils;
    }
}
