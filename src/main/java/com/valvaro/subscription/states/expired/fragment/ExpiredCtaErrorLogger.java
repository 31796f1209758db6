/*
 * One shared, stateless Action1 that casts each received object to Throwable and hands it to
 * Logger.logError, so every subscriber can reuse it.
 */
package com.valvaro.subscription.states.expired.fragment;

import com.zalreto.utilities.Logger;

final class ExpiredCtaErrorLogger implements rx.functions.Action1 {
    private static final ExpiredCtaErrorLogger instance = new ExpiredCtaErrorLogger();

    private ExpiredCtaErrorLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        Logger.logError((Throwable) throwable);
    }
}
