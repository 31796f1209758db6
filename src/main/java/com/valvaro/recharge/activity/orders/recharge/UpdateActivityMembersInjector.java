/*
 * Dagger members injector for RechargeOrderUpdateActivity: injectMembers delegates to
 * injectActivity, which first runs the AppBaseActivity injector on the activity and then fills two
 * fields, rechargeRepository from the RechargeApi provider and playStoreRatingService from the
 * ApiService provider. create and the public constructor take all three dependencies.
 */
package com.valvaro.recharge.activity.orders.recharge;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.api.ApiService;
import com.valvaro.recharge.api.RechargeApi;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdateActivityMembersInjector implements MembersInjector<RechargeOrderUpdateActivity> {
    private final MembersInjector<AppBaseActivity> baseInjector;
    private final Provider<RechargeApi> rechargeServiceProvider;
    private final Provider<ApiService> networkManagerProvider;

    @Override
    public void injectMembers(RechargeOrderUpdateActivity rechargeOrderUpdateActivity) {
        injectActivity(rechargeOrderUpdateActivity);
    }

    public UpdateActivityMembersInjector(MembersInjector<AppBaseActivity> baseInjector, Provider<RechargeApi> rechargeServiceProvider, Provider<ApiService> networkManagerProvider) {
        // These asserts check only when Java assertions are enabled; without them a null argument
        // is stored and fails later, at injection time.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert rechargeServiceProvider != null;
        this.rechargeServiceProvider = rechargeServiceProvider;
        assert networkManagerProvider != null;
        this.networkManagerProvider = networkManagerProvider;
    }

    public void injectActivity(RechargeOrderUpdateActivity rechargeOrderUpdateActivity) {
        if (rechargeOrderUpdateActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, so the two fields below are written after
        // anything the base injector sets.
        baseInjector.injectMembers(rechargeOrderUpdateActivity);
        rechargeOrderUpdateActivity.rechargeRepository = rechargeServiceProvider.get();
        // playStoreRatingService is filled from networkManagerProvider; each provider is queried
        // once per injected activity.
        rechargeOrderUpdateActivity.playStoreRatingService = networkManagerProvider.get();
    }

    public static MembersInjector<RechargeOrderUpdateActivity> create(MembersInjector<AppBaseActivity> baseInjector, Provider<RechargeApi> rechargeServiceProvider, Provider<ApiService> networkManagerProvider) {
        return new UpdateActivityMembersInjector(baseInjector, rechargeServiceProvider, networkManagerProvider);
    }
}
