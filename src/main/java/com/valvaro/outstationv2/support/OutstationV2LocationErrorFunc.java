/*
 * Supplies a shared, stateless fallback for onErrorResumeNext in the location chain.
 */
package com.valvaro.outstationv2.support;

import com.zalreto.utilities.volley.userprofile.UserLocation;
import rx.Observable;
import rx.functions.Func1;

final class OutstationV2LocationErrorFunc implements Func1 {

    private static final OutstationV2LocationErrorFunc INSTANCE = new OutstationV2LocationErrorFunc();

    private OutstationV2LocationErrorFunc() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // Every error, whatever its type, is replaced by a single null location, so subscribers
        // receive null instead of onError.
        return Observable.just((UserLocation) null);
    }
}
