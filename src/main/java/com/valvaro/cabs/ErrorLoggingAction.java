/*
 * Single shared stateless Action1 that passes every emitted value to Logger.log without any cast,
 * so values of any type are accepted.
 */
package com.valvaro.cabs;

import com.zalreto.utilities.Logger;

final class ErrorLoggingAction implements rx.functions.Action1 {

    private static final ErrorLoggingAction instance = new ErrorLoggingAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    private ErrorLoggingAction() {

    }

    @Override
    public void call(Object o) {
        Logger.log(o);
    }
}
