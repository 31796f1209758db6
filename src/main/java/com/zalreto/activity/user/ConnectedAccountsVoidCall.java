/*
 * RxJava Action1 that forwards each emitted value, cast to Void, to
 * UserConnectedAccountsActivity.handleVoidResult for the activity given at creation.
 */
package com.zalreto.activity.user;

import rx.functions.Action1;

final class ConnectedAccountsVoidCall implements rx.functions.Action1{
    private final UserConnectedAccountsActivity activity;

    private ConnectedAccountsVoidCall(UserConnectedAccountsActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(UserConnectedAccountsActivity activity) {
        return new ConnectedAccountsVoidCall(activity);
    }

    @Override
    public void call(Object o) {
        UserConnectedAccountsActivity.handleVoidResult(activity, (Void) o);
    }
}
