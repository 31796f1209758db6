/*
 * RxJava callback bound to one TrackErrorHandler that passes each emitted CabAuthParams to
 * launchAuthActivity, so a retry from the auth retry dialog restarts sign-in.
 */
package com.valvaro.cabs.v2;

import modularity.cabs.CabAuthParams;

import rx.functions.Action1;

final class AuthParamsAction implements Action1 {

    private final TrackErrorHandler owner;

    private AuthParamsAction(TrackErrorHandler owner) {
        this.owner = owner;
    }

    public static Action1 create(TrackErrorHandler owner) {
        return new AuthParamsAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.launchAuthActivity((CabAuthParams) o);
    }
}
