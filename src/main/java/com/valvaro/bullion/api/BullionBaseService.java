/*
 * Holds a logger and the bullion API for the services that extend it, and offers a currency
 * conversion call that returns live price data.
 */
package com.valvaro.bullion.api;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.model.BullionLivePrice;
import com.valvaro.bullion.model.request.BullionConversionRequest;

public class BullionBaseService {

    private Logger utilities;
    private BullionApi api;

    public BullionBaseService(Logger utilities, BullionApi api) {
        this.utilities = utilities;
        this.api = api;
    }

    public Logger getUtilities() {
        return utilities;
    }

    public BullionApi getApi() {
        return api;
    }

    /**
     * Every subclass inherits this call; the request body goes straight to convertAmount and the
     * stream gets the shared error transformer, with no thread switching.
     */
    public rx.Observable<BullionLivePrice> fetchData(BullionConversionRequest body) {
        return getApi().convertAmount(body)
                .compose(NetworkModule.errorTransformer());
    }
}
