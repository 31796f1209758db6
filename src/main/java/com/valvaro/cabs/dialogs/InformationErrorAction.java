/*
 * A single shared, stateless Rx error callback that casts each received value to Throwable and
 * passes it to InformationDialog.logThrowable.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class InformationErrorAction implements Action1 {

    private static final InformationErrorAction INSTANCE = new InformationErrorAction();

    private InformationErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        InformationDialog.logThrowable((Throwable) value);
    }
}
