/*
 * Filter predicate bound to one string: it keeps a RechargeValidation whose validationType is
 * non-empty and equals that string ignoring case.
 */
package com.valvaro.recharge.config;

import android.text.TextUtils;

import com.valvaro.recharge.entities.RechargeValidation;

final class RechargeNumberMatchFunc implements rx.functions.Func1 {

    private final String rechargeNumber;

    private RechargeNumberMatchFunc(String rechargeNumber) {
        this.rechargeNumber = rechargeNumber;
    }

    public static rx.functions.Func1 create(String rechargeNumber) {
        return new RechargeNumberMatchFunc(rechargeNumber);
    }

    @Override
    public Object call(Object value) {
        RechargeValidation validation = (RechargeValidation) value;
        // An empty or null validationType never matches, and the isEmpty check also keeps
        // equalsIgnoreCase from being called on null.
        return !TextUtils.isEmpty(validation.validationType) &&
                validation.validationType.equalsIgnoreCase(rechargeNumber);
    }
}
