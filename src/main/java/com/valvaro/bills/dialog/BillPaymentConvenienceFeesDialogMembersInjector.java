/*
 * Dagger MembersInjector for the convenience fees dialog. It first runs the BaseDialogFragment
 * injector on the instance, then sets billPaymentService from its provider. injectMembers casts
 * its Object argument, so any other type throws ClassCastException.
 */
package com.valvaro.bills.dialog;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.valvaro.bills.api.BillPaymentService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillPaymentConvenienceFeesDialogMembersInjector implements MembersInjector {

    private final MembersInjector<BaseDialogFragment> injectorDelegate;

    private final Provider<BillPaymentService> billPaymentServiceProvider;

    @Override
    public void injectMembers(final Object instance) {
        injectFields((BillPaymentConvenienceFeesDialog) instance);
    }

    public BillPaymentConvenienceFeesDialogMembersInjector(final MembersInjector<BaseDialogFragment> injectorDelegate,
                                                           final Provider<BillPaymentService> billPaymentServiceProvider) {
        // These asserts only check for null when assertions are enabled at runtime.
        assert injectorDelegate != null;
        this.injectorDelegate = injectorDelegate;
        assert billPaymentServiceProvider != null;
        this.billPaymentServiceProvider = billPaymentServiceProvider;
    }

    public void injectFields(final BillPaymentConvenienceFeesDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then the dialog's own field.
        injectorDelegate.injectMembers(instance);
        // Each injection calls the provider again, so what is shared depends on the provider's
        // scope.
        instance.billPaymentService = billPaymentServiceProvider.get();
    }

    public static MembersInjector<BillPaymentConvenienceFeesDialog> create(final MembersInjector<BaseDialogFragment> injectorDelegate,
                                                                           final Provider<BillPaymentService> billPaymentServiceProvider) {
        return new BillPaymentConvenienceFeesDialogMembersInjector(injectorDelegate, billPaymentServiceProvider);
    }
}
