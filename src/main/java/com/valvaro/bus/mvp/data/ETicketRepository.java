/*
 * Fetches an e-ticket by ticket id through BusApi.getETicket with NetworkModule's errorTransformer
 * applied, and offers logging helpers.
 */
package com.valvaro.bus.mvp.data;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel;
import com.valvaro.bus.api.BusApi;

public class ETicketRepository {
    private BusApi service;
    private com.zalreto.utilities.log.Logger utils;

    public ETicketRepository(BusApi service, com.zalreto.utilities.log.Logger utils) {
        this.service = service;
        this.utils = utils;
    }

    public rx.Observable<BusETicketResponseModel> fetchETicket(String ticketId) {
        return service.getETicket(ticketId)
                .compose(NetworkModule.errorTransformer());
    }

    public void logError(String TAG, Throwable e) {
        // Logger here refers to the imported com.zalreto.utilities class and is called statically.
        Logger.error(TAG, e);
    }

    public void logMessage(Object message) {
        // The message is forwarded as-is to that static logger.
        Logger.log(message);
    }
}
