/*
 * Loads the user's orders through the API inherited from the base service, with the network
 * module's error transformer applied.
 */
package com.valvaro.bullion.api;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.model.BullionUserOrdersData;

public class BullionUserOrdersService extends BullionBaseService {

    public BullionUserOrdersService(Logger utilities, BullionApi api) {
        super(utilities, api);
    }

    /**
     * Like fetchLocker, and unlike the other fetch methods, this one sets its own threads: it
     * subscribes on io and emits on the Android main thread.
     */
    public rx.Observable<BullionUserOrdersData> fetchUserOrders() {
        return getApi().getMyOrders()
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
