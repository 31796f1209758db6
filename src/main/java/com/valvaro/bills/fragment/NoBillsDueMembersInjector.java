/*
 * Fills the injected fields of a BillPaymentNoBillsDueFragment. It first applies everything the
 * BaseFragment injector sets, then assigns billService from the provider on each call. The
 * constructor and the create factory only store the two collaborators. Their asserts reject nulls
 * only when Java assertions are enabled.
 */
package com.valvaro.bills.fragment;

import com.zalreto.components.fragments.BaseFragment;
import com.valvaro.bills.api.BillPaymentService;

public final class NoBillsDueMembersInjector
        implements dagger.MembersInjector<BillPaymentNoBillsDueFragment> {
    private final dagger.MembersInjector<BaseFragment> baseInjector;
    private final javax.inject.Provider<BillPaymentService> billingServiceProvider;

    public NoBillsDueMembersInjector(
            dagger.MembersInjector<BaseFragment> baseInjector,
            javax.inject.Provider<BillPaymentService> billingServiceProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert billingServiceProvider != null;
        this.billingServiceProvider = billingServiceProvider;
    }

    @Override
    public void injectMembers(BillPaymentNoBillsDueFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are injected first and the subclass field last. A null instance is rejected
        // before either step runs.
        baseInjector.injectMembers(instance);
        instance.billService = billingServiceProvider.get();
    }

    public static dagger.MembersInjector<BillPaymentNoBillsDueFragment> create(
            dagger.MembersInjector<BaseFragment> baseInjector,
            javax.inject.Provider<BillPaymentService> billingServiceProvider) {
        return new NoBillsDueMembersInjector(baseInjector, billingServiceProvider);
    }
}
