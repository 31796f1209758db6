/*
 * Dagger members injector for RechargeOrderReviewActivity: injectMembers delegates to
 * injectActivity, which first runs the BaseActivity injector on the activity and then sets its
 * rechargeRepository field from the RechargeApi provider. Both create and the public constructor
 * take those two dependencies.
 */
package com.valvaro.recharge.activity.orders.recharge;

import com.zalreto.activity.base.BaseActivity;
import com.valvaro.recharge.api.RechargeApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderReviewActivityMembersInjector implements MembersInjector<RechargeOrderReviewActivity> {
    private final MembersInjector<BaseActivity> activityInjector;
    private final Provider<RechargeApi> serviceProvider;

    @Override
    public void injectMembers(RechargeOrderReviewActivity rechargeOrderReviewActivity) {
        injectActivity(rechargeOrderReviewActivity);
    }

    public OrderReviewActivityMembersInjector(MembersInjector<BaseActivity> activityInjector, Provider<RechargeApi> serviceProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later, on first injection.
        assert activityInjector != null;
        this.activityInjector = activityInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    public void injectActivity(RechargeOrderReviewActivity rechargeOrderReviewActivity) {
        if (rechargeOrderReviewActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected before this class's own field, so the RechargeApi value
        // is written last.
        activityInjector.injectMembers(rechargeOrderReviewActivity);
        // get() is called once per injected activity; whether each activity gets a shared instance
        // depends on the provider's binding.
        rechargeOrderReviewActivity.rechargeRepository = serviceProvider.get();
    }

    public static MembersInjector<RechargeOrderReviewActivity> create(MembersInjector<BaseActivity> activityInjector, Provider<RechargeApi> serviceProvider) {
        return new OrderReviewActivityMembersInjector(activityInjector, serviceProvider);
    }
}
