/*
 * Injects dependencies into a RechargeComplainFragment in two steps: the BaseFragment members go
 * through the supplied base injector, then the fragment's complaintService field is set from the
 * RechargeApi provider. The static create factory only wraps the constructor. Both collaborators
 * must be non-null, but this is checked only by asserts, which run only when assertions are
 * enabled.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.components.fragments.BaseFragment;
import com.valvaro.recharge.api.RechargeApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ComplainFragmentInjector implements MembersInjector<RechargeComplainFragment> {

    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<RechargeApi> apiProvider;

    public ComplainFragmentInjector(MembersInjector<BaseFragment> baseInjector,
                                    Provider<RechargeApi> apiProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(RechargeComplainFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected first, so BaseFragment state is in place before the
        // subclass field is assigned.
        baseInjector.injectMembers(fragment);
        // The provider is asked once per injection, so its binding decides whether fragments share
        // one RechargeApi instance or each get their own.
        fragment.complaintService = apiProvider.get();
    }

    public static MembersInjector<RechargeComplainFragment> create(
            MembersInjector<BaseFragment> baseInjector, Provider<RechargeApi> apiProvider) {

        return new ComplainFragmentInjector(baseInjector, apiProvider);
    }
}
