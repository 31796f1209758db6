/*
 * Singleton filter predicate that drops null RechargeValidation entries before PlanObservableFunc
 * reads their validationRules; the cast does not affect the null test.
 */
package com.valvaro.recharge.config;

import com.valvaro.recharge.entities.RechargeValidation;

final class NonNullFunc implements rx.functions.Func1 {
    private static final NonNullFunc instance = new NonNullFunc();

    private NonNullFunc() {
        //No logic
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return ((RechargeValidation) value) != null;
    }
}
