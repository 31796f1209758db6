package com.valvaro.recharge.data;

import com.valvaro.recharge.entities.RechargeValidation;

import rx.functions.Func1;

/**
 * Passes only validations that carry data ranges, so the following mapper never flattens a null
 * list.
 */
final class SecondaryPlanPresentFilter implements Func1 {

    private static final SecondaryPlanPresentFilter INSTANCE = new SecondaryPlanPresentFilter();

    private SecondaryPlanPresentFilter() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o1) {
        RechargeValidation.OperatorValidation operatorValidation = (RechargeValidation.OperatorValidation) o1;
        return operatorValidation.dataRanges != null;
    }
}
