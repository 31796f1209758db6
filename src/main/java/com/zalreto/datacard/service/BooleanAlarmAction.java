/*
 * Singleton RxJava action that casts each emitted value to Boolean and passes it to
 * DataCardAlarmReceiver.handleBoolean.
 */
package com.zalreto.datacard.service;

import rx.functions.Action1;

final class BooleanAlarmAction implements Action1 {

    private static final BooleanAlarmAction INSTANCE = new BooleanAlarmAction();

    private BooleanAlarmAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object object) {
        // A non-Boolean value throws ClassCastException here, while null passes through the cast.
        DataCardAlarmReceiver.handleBoolean((Boolean) object);
    }
}
