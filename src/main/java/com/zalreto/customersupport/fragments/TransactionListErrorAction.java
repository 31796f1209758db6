/*
 * Hands each Throwable passed to this Action1 callback, along with the captured fragment, to
 * CustomerSupportTransactionListFragment.access$3900.
 */
package com.zalreto.customersupport.fragments;

final class TransactionListErrorAction implements rx.functions.Action1 {
    private final CustomerSupportTransactionListFragment fragment;

    private TransactionListErrorAction(CustomerSupportTransactionListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportTransactionListFragment fragment) {
        return new TransactionListErrorAction(fragment);
    }

    /**
     * The method invoked with the emitted value.
     *
     * @param o the value
     */
    @Override
    public void call(Object o) {
        // A value that is not a Throwable fails this cast with ClassCastException; null passes
        // through to access$3900 as is.
        CustomerSupportTransactionListFragment.access$3900(fragment, (Throwable) o);
    }
}
