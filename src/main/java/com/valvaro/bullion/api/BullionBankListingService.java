/*
 * Fetches the bank listing for a request through the bullion API held by the base service, with
 * the network module's error transformer composed onto the stream.
 */
package com.valvaro.bullion.api;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.model.BullionBankListingModel;
import com.valvaro.bullion.model.request.BullionBankListingRequest;

public class BullionBankListingService extends BullionBaseService {

    public BullionBankListingService(Logger utilities, BullionApi api) {
        super(utilities, api);
    }

    /**
     * No schedulers are applied here, so the subscriber decides the threads.
     */
    public rx.Observable<BullionBankListingModel> fetchBankListing(BullionBankListingRequest body) {
        return getApi().getBankListing(body)
                .compose(NetworkModule.errorTransformer());
    }
}
