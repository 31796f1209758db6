/*
 * Logs any error it receives through Logger, after casting it to Throwable. Its single shared
 * instance handles errors from the plan listing's back-button click stream.
 */
package com.valvaro.subscription.landing.activity;

import com.zalreto.utilities.Logger;

final class PlanListingErrorLogAction implements rx.functions.Action1 {

    private static final PlanListingErrorLogAction INSTANCE = new PlanListingErrorLogAction();

    private PlanListingErrorLogAction() {

    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Logger.logError((Throwable) throwable);
    }
}
