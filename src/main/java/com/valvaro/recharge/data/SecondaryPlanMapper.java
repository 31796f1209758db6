package com.valvaro.recharge.data;

import com.valvaro.recharge.entities.RechargeValidation;

import rx.Observable;
import rx.functions.Func1;

/**
 * Flattens one validation's data ranges into separate items; callers must filter out null ranges
 * first.
 */
final class SecondaryPlanMapper implements Func1 {

    private static final SecondaryPlanMapper INSTANCE = new SecondaryPlanMapper();

    private SecondaryPlanMapper() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o1) {
        RechargeValidation.OperatorValidation operatorValidation = (RechargeValidation.OperatorValidation) o1;
        return Observable.from(operatorValidation.dataRanges);
    }
}
