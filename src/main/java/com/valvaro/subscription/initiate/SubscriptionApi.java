package com.valvaro.subscription.initiate;

import com.valvaro.subscription.models.PlanDetails;

import h.c.a_2;
import h.c.n;

import i.d_2;

import java.util.HashMap;

public interface SubscriptionApi {

    /**
     * POST whose body is the given map; the response is the plan details.
     */
    @n(a = "/subscription/v1/initiate")
    d_2<PlanDetails> initiate(@a_2 HashMap<String, Object> params);
}
