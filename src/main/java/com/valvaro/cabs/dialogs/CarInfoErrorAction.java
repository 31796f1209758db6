/*
 * A single shared, stateless Rx error callback that casts each received value to Throwable and
 * passes it to CarInfoDialog.logError.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class CarInfoErrorAction implements Action1 {

    private static final CarInfoErrorAction INSTANCE = new CarInfoErrorAction();

    private CarInfoErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        CarInfoDialog.logError((Throwable) value);
    }
}
