/*
 * RxJava Func1 that maps each emitted ApiStatus through
 * UserConnectedAccountsActivity.handleMapResult for the bound activity and passes whatever that
 * returns downstream.
 */
package com.zalreto.activity.user;

import com.zalreto.network.services.referrer.ApiStatus;

import rx.functions.Func1;

final class ConnectedAccountsMapCall implements rx.functions.Func1 {
    private final UserConnectedAccountsActivity activity;

    private ConnectedAccountsMapCall(UserConnectedAccountsActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(UserConnectedAccountsActivity activity) {
        return new ConnectedAccountsMapCall(activity);
    }

    @Override
    public Object call(Object o) {
        // The input must be an ApiStatus, or the cast throws.
        return UserConnectedAccountsActivity.handleMapResult(this.activity, (ApiStatus) o);
    }
}
