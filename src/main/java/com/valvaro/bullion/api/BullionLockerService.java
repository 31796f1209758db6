/*
 * Loads the locker model through the API inherited from the base service, with error handling
 * composed from the network module.
 */
package com.valvaro.bullion.api;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.core.BullionApi;
import com.valvaro.bullion.model.BullionLockerModel;

public class BullionLockerService extends BullionBaseService {


    public BullionLockerService(Logger utilities, BullionApi api) {
        super(utilities, api);
    }

    /**
     * This stream subscribes on the io scheduler and emits on the Android main thread, so callers
     * can update views from its results without switching threads.
     */
    public rx.Observable<BullionLockerModel> fetchLocker() {
        return getApi().getLocker()
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

}
