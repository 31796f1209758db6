/*
 * Predicate for the first step of getPlans. It keeps only RechargeValidation entries whose
 * validationType matches the operator name given to of(), ignoring case.
 */
package com.valvaro.recharge.data;

import android.text.TextUtils;

import com.valvaro.recharge.entities.RechargeValidation;

import rx.functions.Func1;

/**
 * Filters the objects based on type of operator
 */
final class OperatorFilter implements Func1 {
    private final String operatorName;

    private OperatorFilter(String operatorName) {
        this.operatorName = operatorName;
    }

    public static Func1 of(String operatorName) {
        return new OperatorFilter(operatorName);
    }

    @Override
    public Object call(Object o1) {
        RechargeValidation rechargeValidation = (RechargeValidation) o1;
        // A null or empty validationType never matches. For operatorName "prepaid", "PREPAID"
        // passes and "" fails.
        return !TextUtils.isEmpty(rechargeValidation.validationType) && rechargeValidation.validationType.equalsIgnoreCase(operatorName);
    }
}
