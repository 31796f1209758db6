/*
 * Singleton filter predicate that is true when an operator validation has non-null dataRanges,
 * which guards the DetailsObservableFunc step that follows in loadPlans.
 */
package com.valvaro.recharge.config;

import com.valvaro.recharge.entities.RechargeValidation;

final class HasDetailsFunc implements rx.functions.Func1 {
    private static final HasDetailsFunc instance = new HasDetailsFunc();

    private HasDetailsFunc() {
        //No logic
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return ((RechargeValidation.OperatorValidation)value).dataRanges != null;
    }
}
