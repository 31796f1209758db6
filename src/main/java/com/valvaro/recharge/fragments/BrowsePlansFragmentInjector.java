/*
 * Dagger members injector for RechargeBrowsePlansBaseFragment. It first runs the injector for the
 * BaseDialogFragment parent type, then sets the fragment's dataService from the RechargeApi
 * provider. The untyped injectMembers casts its argument and delegates to injectFragment.
 */
package com.valvaro.recharge.fragments;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.valvaro.recharge.api.RechargeApi;

public final class BrowsePlansFragmentInjector implements dagger.MembersInjector {

    @Override
    public void injectMembers(Object rechargeBrowsePlansBaseFragment) {
        this.injectFragment((RechargeBrowsePlansBaseFragment) rechargeBrowsePlansBaseFragment);
    }

    private final dagger.MembersInjector<BaseDialogFragment> baseInjector;

    public BrowsePlansFragmentInjector(dagger.MembersInjector<BaseDialogFragment> baseInjector, javax.inject.Provider<RechargeApi> configProvider) {
        // These asserts run only when assertions are enabled; with them off, a null argument is
        // stored and fails later when injection uses it.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert configProvider != null;
        this.configProvider = configProvider;
    }

    private final javax.inject.Provider<RechargeApi> configProvider;

    public void injectFragment(RechargeBrowsePlansBaseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // Provider.get is called on every injection, so each fragment receives whatever instance
        // the provider returns at that moment, after the parent members are set.
        instance.dataService = configProvider.get();
    }

    public static dagger.MembersInjector<RechargeBrowsePlansBaseFragment> create(dagger.MembersInjector<BaseDialogFragment> baseInjector, javax.inject.Provider<RechargeApi> configProvider) {
        return new BrowsePlansFragmentInjector(baseInjector, configProvider);
    }
}
