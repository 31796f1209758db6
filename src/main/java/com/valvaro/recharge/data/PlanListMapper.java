/*
 * concatMap function in getPlans that turns one RechargeValidation into an Observable over its
 * validationRules, so later steps see each OperatorValidation on its own.
 */
package com.valvaro.recharge.data;

import com.valvaro.recharge.entities.RechargeValidation;

import rx.Observable;
import rx.functions.Func1;

/**
 * Converts to Observable from List
 */
final class PlanListMapper implements Func1 {
    private static final PlanListMapper INSTANCE = new PlanListMapper();

    private PlanListMapper() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o1) {
        RechargeValidation rechargeValidation = (RechargeValidation) o1;
        // Under concatMap, all rules of the first matching validation come before those of the
        // next.
        return Observable.from(rechargeValidation.validationRules);
    }
}
