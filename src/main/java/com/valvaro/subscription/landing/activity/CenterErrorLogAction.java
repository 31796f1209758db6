/*
 * Logs any error it receives through Logger, after casting it to Throwable. One stateless shared
 * instance serves as the error callback for the toolbar menu-click stream in
 * SubscriptionCenterActivity.
 */
package com.valvaro.subscription.landing.activity;

import com.zalreto.utilities.Logger;

final class CenterErrorLogAction implements rx.functions.Action1 {

    private static final CenterErrorLogAction INSTANCE = new CenterErrorLogAction();

    private CenterErrorLogAction() {

    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Logger.logError((Throwable) o);
    }
}
