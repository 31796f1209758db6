/*
 * One shared, stateless Action1 that casts each received object to Throwable and passes it to
 * Logger.logError, so any subscriber can reuse the same instance.
 */
package com.valvaro.subscription.states.expired.fragment;

import com.zalreto.utilities.Logger;

final class ExpiredCrossErrorLogger implements rx.functions.Action1 {
    private static final ExpiredCrossErrorLogger instance = new ExpiredCrossErrorLogger();

    private ExpiredCrossErrorLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        Logger.logError((Throwable) throwable);
    }
}
