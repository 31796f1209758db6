/*
 * Retrofit interface with two GET calls, one for subscription center status and one for
 * post-purchase data. Each returns an RxJava Observable that emits the parsed response.
 */
package com.valvaro.subscription.center;

import com.valvaro.subscription.models.SubscriptionStatus;
import com.valvaro.subscription.states.post_subscription.data.PostSubscriptionData;

import retrofit2.http.GET;

import rx.Observable;

public interface SubscriptionCenterApi {
    @GET("/subscription/v1/subscriptionCenter")
    Observable<SubscriptionStatus> getSubscriptionCenter();

    @GET("/subscription/v1/postPurchase")
    Observable<PostSubscriptionData> getPostPurchase();
}
