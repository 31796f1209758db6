package com.valvaro.recharge.config;

import com.valvaro.recharge.entities.RechargeValidation;

/**
 * Keeps only rules whose operatorId equals the requested id; null rules are dropped.
 */
final class MatchIdFunc implements i.d.o {

    private final int id;

    private MatchIdFunc(int id) {
        this.id = id;
    }

    public static i.d.o create(int id) {
        return new MatchIdFunc(id);
    }

    @Override
    public Object call(Object value) {
        RechargeValidation.OperatorValidation operator = (RechargeValidation.OperatorValidation) value;
        return operator != null && operator.operatorId == id;
    }
}
