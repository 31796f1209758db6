/*
 * Rx callback that discards whatever it receives and calls refreshFaq on the transaction FAQ
 * fragment, so each emission from its source triggers one refresh.
 */
package com.zalreto.customersupport.fragments;

final class TransactionFaqRefreshAction implements rx.functions.Action1 {

    private final CustomerSupportTransactionFaqFragment fragment;

    private TransactionFaqRefreshAction(CustomerSupportTransactionFaqFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportTransactionFaqFragment fragment) {
        return new TransactionFaqRefreshAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.refreshFaq();
    }
}
