/*
 * Fetches product details for a request through the bullion API and composes the network module's
 * error transformer onto the result.
 */
package com.valvaro.bullion.api;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.model.BullionProductDetailModel;
import com.valvaro.bullion.model.request.BullionProductDetailRequest;

/**
 * Stands alone rather than extending the base service, holding final logger and API references
 * that the constructor sets once.
 */
public class BullionProductDetailService {
    private final Logger utilities;
    private final BullionApi api;

    public BullionProductDetailService(Logger utilities, BullionApi api) {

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
     * The request body is passed to getProductDetails unchanged, and the caller chooses the
     * threads.
     */
    public rx.Observable<BullionProductDetailModel> fetchProductDetail(BullionProductDetailRequest body) {
        return api.getProductDetails(body)
                .compose(NetworkModule.errorTransformer());
    }
}
