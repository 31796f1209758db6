/*
 * Shared stateless map function. It logs under the token service's tag each time an item passes
 * through and returns that item cast to String.
 */
package com.zalreto.controller;

import com.zalreto.utilities.Logger;

final class NetworkLogFunction implements rx.functions.Func1 {

    private static final NetworkLogFunction INSTANCE = new NetworkLogFunction();

    private NetworkLogFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object s) {
        Logger.d(FcmTokenUpdateService.TAG, "Network call made");
        // An item that is not a String throws ClassCastException here.
        return (String) s;
    }
}
