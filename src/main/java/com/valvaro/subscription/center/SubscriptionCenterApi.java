package com.valvaro.subscription.center;

import com.valvaro.subscription.models.SubscriptionStatus;
import com.valvaro.subscription.states.post_subscription.data.PostSubscriptionData;

import h.c.f_2;

import i.d_2;

/**
 * Read-only GET calls: one for the subscription center status and one for the post-purchase data.
 */
public interface SubscriptionCenterApi {
    @f_2(a = "/subscription/v1/subscriptionCenter")
    d_2<SubscriptionStatus> getSubscriptionCenter();

    @f_2(a = "/subscription/v1/postPurchase")
    d_2<PostSubscriptionData> getPostPurchase();
}
