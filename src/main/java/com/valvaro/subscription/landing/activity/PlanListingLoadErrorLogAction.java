/*
 * Logs any error it receives through Logger, after casting it to Throwable. Its single shared
 * instance handles errors from the plan adapter's click stream in the plan listing.
 */
package com.valvaro.subscription.landing.activity;

import com.zalreto.utilities.Logger;

final class PlanListingLoadErrorLogAction implements rx.functions.Action1 {

    private static final PlanListingLoadErrorLogAction INSTANCE = new PlanListingLoadErrorLogAction();

    private PlanListingLoadErrorLogAction() {

    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Logger.logError((Throwable) throwable);
    }
}
