/*
 * Wraps three BusApi calls: two seat-layout versions for the same BusSeatingRequest, and one call
 * taking a TripIdList. Each call is composed with NetworkModule.errorTransformer and returned as
 * an RxJava 1 Observable. The Logger given to the constructor is not used by these calls. It is
 * only held and handed back through getSession.
 */
package com.valvaro.bus.mvp.data;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel;
import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;
import com.valvaro.bus.mvp.model.seat.BusSeatingRequest;
import com.valvaro.bus.mvp.model.seat.TripIdList;
import com.valvaro.bus.api.BusApi;

public class BusSeatingService {
    private Logger session;
    private BusApi api;

    public BusSeatingService(BusApi api, Logger session) {
        this.session = session;
        this.api = api;
    }

    public rx.Observable<BusSeatingModel> fetchSeatingModel(BusSeatingRequest params) {
        return api.getSeatLayout(params).compose(NetworkModule.errorTransformer());
    }

    public rx.Observable<BusSeatingModelV2> fetchSeatingModelV2(BusSeatingRequest params) {
        return api.getSeatLayoutV2(params).compose(NetworkModule.errorTransformer());
    }

    /**
     * Delegates to the api's getHiddenTrips and emits its Integer result.
     */
    public rx.Observable<Integer> reserveSeats(TripIdList requestModel) {
        return api.getHiddenTrips(requestModel).compose(NetworkModule.errorTransformer());
    }

    public Logger getSession() {
        return session;
    }
}
