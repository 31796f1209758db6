/*
 * Retrofit definition of the initiate POST: the params map is sent as the request body, and the
 * plan details come back as an Observable.
 */
package com.valvaro.subscription.initiate;

import com.valvaro.subscription.models.PlanDetails;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

import java.util.HashMap;

public interface SubscriptionApi {

    @POST("/subscription/v1/initiate")
    Observable<PlanDetails> initiate(@Body HashMap<String, Object> params);
}
