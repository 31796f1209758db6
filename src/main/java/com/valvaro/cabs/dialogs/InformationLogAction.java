/*
 * A single shared, stateless Rx error callback that casts each received value to Throwable and
 * passes it to InformationDialog.logError.
 */
package com.valvaro.cabs.dialogs;

import rx.functions.Action1;

final class InformationLogAction implements Action1 {

    private static final InformationLogAction INSTANCE = new InformationLogAction();

    private InformationLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        InformationDialog.logError((Throwable) value);
    }
}
