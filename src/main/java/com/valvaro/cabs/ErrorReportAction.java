/*
 * Stateless Action1 reached through one static instance; each emitted value goes to Logger.log
 * uncast, so it accepts a value of any type.
 */
package com.valvaro.cabs;

import com.zalreto.utilities.Logger;

final class ErrorReportAction implements rx.functions.Action1 {

    private static final ErrorReportAction instance = new ErrorReportAction();

    public static rx.functions.Action1 getInstance() {
        return instance;
    }

    private ErrorReportAction() {

    }

    @Override
    public void call(Object o) {
        Logger.log(o);
    }
}
