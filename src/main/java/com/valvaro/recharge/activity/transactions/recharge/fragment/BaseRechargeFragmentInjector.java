/*
 * Dagger members injector for BaseRechargeFragment. injectMembers delegates to injectFields, which
 * first runs the BaseFragment injector on the instance and then fills its planService field from
 * the RechargeApi provider. A fresh provider.get() is made on every injection, and create is a
 * plain factory for the constructor.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.components.fragments.BaseFragment;
import com.valvaro.recharge.api.RechargeApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseRechargeFragmentInjector implements MembersInjector<BaseRechargeFragment> {
    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<RechargeApi> provider;

    @Override
    public void injectMembers(BaseRechargeFragment member) {
        injectFields(member);
    }

    public BaseRechargeFragmentInjector(MembersInjector<BaseFragment> baseInjector, Provider<RechargeApi> provider) {
        // These checks run only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later, inside injectFields.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert provider != null;
        this.provider = provider;
    }

    public void injectFields(BaseRechargeFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected before planService, so superclass fields are set first.
        this.baseInjector.injectMembers(instance);
        instance.planService = this.provider.get();
    }

    public static MembersInjector<BaseRechargeFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<RechargeApi> provider) {
        return new BaseRechargeFragmentInjector(baseInjector, provider);
    }
}
