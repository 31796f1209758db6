/*
 * Singleton mapping function that expands one RechargeValidation into a stream of its
 * validationRules, so concatMap in loadPlans flattens the rules of every matching validation in
 * source order.
 */
package com.valvaro.recharge.config;

import com.valvaro.recharge.entities.RechargeValidation;

final class PlanObservableFunc implements rx.functions.Func1 {
    private static final PlanObservableFunc instance = new PlanObservableFunc();

    private PlanObservableFunc() {
        //No logic
    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return rx.Observable.from(((RechargeValidation)
                value).validationRules);
    }
}
