/*
 * Loads the delivery landing model through the bullion API, with the network module's error
 * transformer applied.
 */
package com.valvaro.bullion.api;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.model.BullionDeliveryLandingModel;

/**
 * Does not extend the base service, so it keeps its own final logger and API fields and has no
 * conversion call.
 */
public class BullionDeliveryLandingService {

    private final Logger utilities;
    private final BullionApi api;

    public BullionDeliveryLandingService(Logger utilities, BullionApi api) {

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
     * Reads the api field directly rather than through the getter, and applies no schedulers.
     */
    public rx.Observable<BullionDeliveryLandingModel> fetchDeliveryLanding() {
        return api.getDeliveryLanding()
                .compose(NetworkModule.errorTransformer());

    }
}
