/*
 * One shared instance logs whatever an Rx error callback passes in, so subscription errors are
 * logged rather than left unhandled.
 */
package com.valvaro.hotels.view;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1 {

    private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

    private ThrowableLogAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Logger.log((Object) o);
    }
}
