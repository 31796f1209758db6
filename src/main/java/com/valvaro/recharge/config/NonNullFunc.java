package com.valvaro.recharge.config;

import com.valvaro.recharge.entities.RechargeValidation;

/**
 * Filter that drops null validation entries before their rules are read.
 */
final class NonNullFunc implements i.d.o {
    private static final NonNullFunc instance = new NonNullFunc();

    private NonNullFunc() {
        //No logic
    }

    public static i.d.o getInstance() {
        return instance;
    }

    @Override
    public Object call(Object value) {
        return ((RechargeValidation) value) != null;
    }
}
