/*
 * Predicate in getPlans that keeps OperatorValidation rules whose operatorId equals the planId
 * captured by of(); null rules are rejected rather than dereferenced.
 */
package com.valvaro.recharge.data;

import com.valvaro.recharge.entities.RechargeValidation;

import rx.functions.Func1;

final class PlanIdFilter implements Func1 {
    private final int planId;

    private PlanIdFilter(int planId) {

        this.planId = planId;
    }

    public static Func1 of(int planId) {
        return new PlanIdFilter(planId);
    }

    @Override
    public Object call(Object o1) {
        RechargeValidation.OperatorValidation operatorValidation = (RechargeValidation.OperatorValidation) o1;
        // For planId 5, a rule with operatorId 5 passes and one with 7 is dropped.
        return operatorValidation != null && operatorValidation.operatorId == planId;
    }
}
