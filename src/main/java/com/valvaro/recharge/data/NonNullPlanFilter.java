/*
 * Predicate in the getPlans chain that drops null RechargeValidation entries before PlanListMapper
 * reads their rules; it returns a Boolean as Object.
 */
package com.valvaro.recharge.data;

import rx.functions.Func1;

final class NonNullPlanFilter implements Func1 {
    private static final NonNullPlanFilter INSTANCE = new NonNullPlanFilter();

    private NonNullPlanFilter() {

    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o1) {
        return o1 != null;
    }
}
