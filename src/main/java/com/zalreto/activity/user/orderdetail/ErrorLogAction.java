/*
 * Stateless singleton Action1 that hands each Throwable to Logger.log; because it holds no state,
 * one shared instance serves every subscriber.
 */
package com.zalreto.activity.user.orderdetail;

import com.zalreto.utilities.Logger;

final class ErrorLogAction implements rx.functions.Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();


    private ErrorLogAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override public void call(Object o) {
        Logger.log((Throwable) o);
    }
}
