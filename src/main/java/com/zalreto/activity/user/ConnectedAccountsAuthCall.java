/*
 * Adapts an RxJava Action1 callback to UserConnectedAccountsActivity.handleCabAuthResult. The
 * activity and both flags are fixed at creation, so every emitted value is forwarded together with
 * them.
 */
package com.zalreto.activity.user;

import modularity.cabs.CabAuthParams;

import rx.functions.Action1;

final class ConnectedAccountsAuthCall implements rx.functions.Action1{
    private final UserConnectedAccountsActivity activity;
    private final boolean skipCache;
    private final boolean notifyUser;

    private ConnectedAccountsAuthCall(UserConnectedAccountsActivity activity, boolean skipCache, boolean notifyUser) {

        this.activity = activity;
        this.skipCache = skipCache;
        this.notifyUser = notifyUser;
    }

    public static Action1 create(UserConnectedAccountsActivity activity, boolean skipCache, boolean notifyUser) {
        return new ConnectedAccountsAuthCall(activity, skipCache, notifyUser);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be a CabAuthParams; any other type fails this cast with a
        // ClassCastException before the handler runs.
        UserConnectedAccountsActivity.handleCabAuthResult(this.activity, this.skipCache, this.notifyUser, (CabAuthParams) o);
    }
}
