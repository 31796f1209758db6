package com.valvaro.recharge.config;

import com.valvaro.recharge.entities.RechargeValidation;

/**
 * Expands one rule into a stream of its data ranges.
 */
final class DetailsObservableFunc implements i.d.o {
    private static final DetailsObservableFunc instance = new DetailsObservableFunc();

    private DetailsObservableFunc() {
        //No logic
    }

    public static i.d.o getInstance() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return i.d_2.c(((RechargeValidation.OperatorValidation)value).dataRanges);
    }
}
