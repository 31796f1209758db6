package com.valvaro.recharge.config;

import com.valvaro.recharge.entities.RechargeValidation;

/**
 * Expands one validation into a stream of its validationRules.
 */
final class PlanObservableFunc implements i.d.o {
    private static final PlanObservableFunc instance = new PlanObservableFunc();

    private PlanObservableFunc() {
        //No logic
    }

    public static i.d.o getInstance() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return i.d_2.c(((RechargeValidation)
                value).validationRules);
    }
}
