/*
 * Singleton mapping function that turns one operator validation into a stream of its dataRanges
 * entries for concatMap to flatten; loadPlans filters out null dataRanges first with
 * HasDetailsFunc.
 */
package com.valvaro.recharge.config;

import com.valvaro.recharge.entities.RechargeValidation;

final class DetailsObservableFunc implements rx.functions.Func1 {
    private static final DetailsObservableFunc instance = new DetailsObservableFunc();

    private DetailsObservableFunc() {
        //No logic
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return rx.Observable.from(((RechargeValidation.OperatorValidation)value).dataRanges);
    }
}
