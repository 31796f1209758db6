/*
 * Error callback for the transaction FAQ load. It casts the received item to Throwable and calls
 * renderFaq with a null landing result and false, so rendering and failure share one method.
 */
package com.zalreto.customersupport.fragments;

final class TransactionFaqErrorAction implements rx.functions.Action1 {

    private final CustomerSupportTransactionFaqFragment fragment;

    private TransactionFaqErrorAction(CustomerSupportTransactionFaqFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportTransactionFaqFragment fragment) {
        return new TransactionFaqErrorAction(fragment);
    }

    @Override
    public void call(Object p1) {
        fragment.renderFaq(null, false, (Throwable) p1);
    }
}
