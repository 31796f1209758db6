/*
 * Filter predicate bound to one operator id: it passes an operator validation only when that
 * validation is non-null and its operatorId equals the id, so loadPlans keeps just the requested
 * operator.
 */
package com.valvaro.recharge.config;

import com.valvaro.recharge.entities.RechargeValidation;

final class MatchIdFunc implements rx.functions.Func1 {

    private final int id;

    private MatchIdFunc(int id) {
        this.id = id;
    }

    public static rx.functions.Func1 create(int id) {
        return new MatchIdFunc(id);
    }

    @Override
    public Object call(Object value) {
        RechargeValidation.OperatorValidation operator = (RechargeValidation.OperatorValidation) value;
        return operator != null && operator.operatorId == id;
    }
}
