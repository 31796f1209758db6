/*
 * Member injector for the subscription review activity. injectMembers casts its argument and
 * delegates to injectFields, which first runs the base activity's injector and then fills orderApi
 * from the provider. The static create method builds the injector from both dependencies.
 */
package com.valvaro.subscription.activity;

import com.zalreto.activity.base.orderreview.OrderReviewActivity;
import com.valvaro.subscription.initiate.SubscriptionApi;
import com.valvaro.subscription.models.PlanDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fields of {@link SubscriptionOrderReviewActivity}.
 */
public final class SubscriptionOrderReviewInjector implements MembersInjector {
    private final MembersInjector<OrderReviewActivity<PlanDetails>> baseInjector;

    private final Provider<SubscriptionApi> orderApiProvider;

    public SubscriptionOrderReviewInjector(
            MembersInjector<OrderReviewActivity<PlanDetails>> baseInjector,
            Provider<SubscriptionApi> orderApiProvider) {
        // These asserts only run when JVM assertions are enabled. Otherwise null arguments are
        // accepted and fail later, on first use.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert orderApiProvider != null;
        this.orderApiProvider = orderApiProvider;
    }

    @Override
    public void injectMembers(Object target) {
        // A target of any other type throws ClassCastException.
        injectFields((SubscriptionOrderReviewActivity) target);
    }

    public void injectFields(SubscriptionOrderReviewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are filled first, and the subscription API field is assigned
        // afterwards from a provider lookup.
        baseInjector.injectMembers(instance);
        instance.orderApi = orderApiProvider.get();
    }

    public static MembersInjector<SubscriptionOrderReviewActivity> create(
            MembersInjector<OrderReviewActivity<PlanDetails>> baseInjector,
            Provider<SubscriptionApi> orderApiProvider) {
        return new SubscriptionOrderReviewInjector(baseInjector, orderApiProvider);
    }

}
