/*
 * Single shared error handler for the policy info-icon click subscriptions in
 * RoomOptionViewHolder, which forwards each Throwable to Logger.logException.
 */
package com.valvaro.hotels.view;

import com.zalreto.utilities.Logger;

final class ThrowableLoggerForPolicies implements rx.functions.Action1<Throwable> {

    private static final ThrowableLoggerForPolicies INSTANCE = new ThrowableLoggerForPolicies();

    private ThrowableLoggerForPolicies() {
    }

    public static rx.functions.Action1<Throwable> getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        Logger.logException(throwable);
    }
}
