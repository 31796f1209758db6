/*
 * RxJava Action1 that stores each emitted ApiStatus in the activity's apiStatus field, so the
 * latest emission replaces the one before it.
 */
package com.zalreto.activity.user;

import com.zalreto.network.services.referrer.ApiStatus;

import rx.functions.Action1;

final class ConnectedAccountsBindCall implements rx.functions.Action1{
    private final UserConnectedAccountsActivity activity;

    private ConnectedAccountsBindCall(UserConnectedAccountsActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(UserConnectedAccountsActivity activity) {
        return new ConnectedAccountsBindCall(activity);
    }

    @Override
    public void call(Object o) {
        // A value of any other type fails this cast.
        activity.apiStatus = (ApiStatus) o;
    }
}
