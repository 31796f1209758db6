/*
 * Fills the injectable fields of a BillPaymentBrowser. The WebFeedActivity injector runs first for
 * the inherited fields, then the browser's billPaymentService field is set from the provider, with
 * one provider lookup per injection.
 */
package com.valvaro.bills.activity;

import com.valvaro.bills.api.BillPaymentService;

import dagger.MembersInjector;

import javax.inject.Provider;

import modularity.web.WebFeedActivity;

public final class BillPaymentBrowserMembersInjector implements MembersInjector<BillPaymentBrowser> {
    private final Provider<BillPaymentService> paymentRepositoryProvider;
    private final MembersInjector<WebFeedActivity> webFeedInjector;

    public BillPaymentBrowserMembersInjector(MembersInjector<WebFeedActivity> webFeedInjector, Provider<BillPaymentService> paymentRepositoryProvider) {
        // These asserts run only when assertions are enabled; otherwise a null argument is stored
        // here and fails later, when injectMembers calls it.
        assert webFeedInjector != null;
        this.webFeedInjector = webFeedInjector;
        assert paymentRepositoryProvider != null;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
    }

    @Override
    public void injectMembers(BillPaymentBrowser instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected before the subclass's own field, following the order of
        // the class hierarchy.
        this.webFeedInjector.injectMembers(instance);
        instance.billPaymentService = this.paymentRepositoryProvider.get();
    }

    public static MembersInjector<BillPaymentBrowser> create(MembersInjector<WebFeedActivity> webFeedInjector, Provider<BillPaymentService> paymentRepositoryProvider) {
        return new BillPaymentBrowserMembersInjector(webFeedInjector, paymentRepositoryProvider);
    }
}
