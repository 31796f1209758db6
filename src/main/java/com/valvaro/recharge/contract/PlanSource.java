package com.valvaro.recharge.contract;

import com.valvaro.recharge.entities.Plan;

/**
 * Supplies the plans as an rx.subjects.PublishSubject of Plan.
 */
public interface PlanSource {

    rx.subjects.PublishSubject<Plan> getPlans();

}
