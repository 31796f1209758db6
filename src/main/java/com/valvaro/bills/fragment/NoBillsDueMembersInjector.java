package com.valvaro.bills.fragment;

import com.zalreto.components.fragments.BaseFragment;
import com.valvaro.bills.api.BillPaymentService;

/**
 * Fills BillPaymentNoBillsDueFragment's injected fields: the BaseFragment members first, then
 * billService.
 */
public final class NoBillsDueMembersInjector
        implements a.d_2<BillPaymentNoBillsDueFragment> {
    private final a.d_2<BaseFragment> baseInjector;
    private final javax.a.c_2<BillPaymentService> billingServiceProvider;

    public NoBillsDueMembersInjector(
            a.d_2<BaseFragment> baseInjector,
            javax.a.c_2<BillPaymentService> billingServiceProvider) {
        // The asserts only run when assertions are enabled, so nulls are not otherwise rejected at
        // construction.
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
        baseInjector.injectMembers(instance);
        // Takes a fresh value from the provider on every injection.
        instance.billService = billingServiceProvider.b();
    }

    public static a.d_2<BillPaymentNoBillsDueFragment> create(
            a.d_2<BaseFragment> baseInjector,
            javax.a.c_2<BillPaymentService> billingServiceProvider) {
        return new NoBillsDueMembersInjector(baseInjector, billingServiceProvider);
    }
}
