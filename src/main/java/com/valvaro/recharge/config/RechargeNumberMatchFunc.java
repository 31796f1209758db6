package com.valvaro.recharge.config;

import android.text.TextUtils;

import com.valvaro.recharge.entities.RechargeValidation;

/**
 * Matches validations whose validationType equals the given number, ignoring case; an empty type
 * never matches.
 */
final class RechargeNumberMatchFunc implements i.d.o {

    private final String rechargeNumber;

    private RechargeNumberMatchFunc(String rechargeNumber) {
        this.rechargeNumber = rechargeNumber;
    }

    public static i.d.o create(String rechargeNumber) {
        return new RechargeNumberMatchFunc(rechargeNumber);
    }

    @Override
    public Object call(Object value) {
        RechargeValidation validation = (RechargeValidation) value;
        return !TextUtils.isEmpty(validation.validationType) &&
                validation.validationType.equalsIgnoreCase(rechargeNumber);
    }
}
