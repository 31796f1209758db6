/*
 * Loads the buy landing model through the API inherited from the base service, with the network
 * module's error transformer applied.
 */
package com.valvaro.bullion.api;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.model.BullionBuyLandingModel;

public class BullionBuyLandingService extends BullionBaseService {

    public BullionBuyLandingService(Logger utilities, BullionApi api) {
        super(utilities, api);
    }

    /**
     * Takes no request body, and leaves threading to the subscriber.
     */
    public rx.Observable<BullionBuyLandingModel> fetchBuyLanding() {
        return getApi().getBuyLanding()
                .compose(NetworkModule.errorTransformer());
    }
}
