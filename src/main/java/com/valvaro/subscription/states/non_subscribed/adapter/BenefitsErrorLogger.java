/*
 * One shared, stateless Action1 that casts each received object to Throwable and hands it to
 * Logger.logError, so every holder's click subscription can reuse it.
 */
package com.valvaro.subscription.states.non_subscribed.adapter;

import com.zalreto.utilities.Logger;

final class BenefitsErrorLogger implements rx.functions.Action1 {
    private static final BenefitsErrorLogger instance = new BenefitsErrorLogger();

    private BenefitsErrorLogger() {
    }

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object throwable) {
        Logger.logError((Throwable) throwable);
    }
}
