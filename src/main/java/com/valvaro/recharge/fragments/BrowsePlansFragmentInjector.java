package com.valvaro.recharge.fragments;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.valvaro.recharge.api.RechargeApi;

/**
 * Injects a RechargeBrowsePlansBaseFragment: base dialog fragment members first, then dataService
 * from the provider.
 */
public final class BrowsePlansFragmentInjector implements a.d_2 {

    @Override
    public void injectMembers(Object rechargeBrowsePlansBaseFragment) {
        this.injectFragment((RechargeBrowsePlansBaseFragment) rechargeBrowsePlansBaseFragment);
    }

    private final a.d_2<BaseDialogFragment> baseInjector;

    /**
     * Both arguments are checked only by assert statements, so a null passes through when
     * assertions are disabled and fails later on first use.
     */
    public BrowsePlansFragmentInjector(a.d_2<BaseDialogFragment> baseInjector, javax.a.c_2<RechargeApi> configProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    private final javax.a.c_2<RechargeApi> configProvider;

    public void injectFragment(RechargeBrowsePlansBaseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected before dataService, so the base class fields are set first.
        baseInjector.injectMembers(instance);
        instance.dataService = configProvider.b();
    }

    public static a.d_2<RechargeBrowsePlansBaseFragment> create(a.d_2<BaseDialogFragment> baseInjector, javax.a.c_2<RechargeApi> configProvider) {
        return new BrowsePlansFragmentInjector(baseInjector, configProvider);
    }
}
