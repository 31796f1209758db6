package com.valvaro.recharge.contract;

import com.valvaro.recharge.entities.Plan;

/**
 * Supplies the plans as an i.k.d_2 of Plan.
 */
public interface PlanSource {

    i.k.d_2<Plan> getPlans();

}
