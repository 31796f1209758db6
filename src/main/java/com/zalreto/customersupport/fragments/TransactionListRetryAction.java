/*
 * Routes each value passed to this Action1 callback to
 * CustomerSupportTransactionListFragment.access$3700, together with the fragment captured when
 * create was called.
 */
package com.zalreto.customersupport.fragments;

final class TransactionListRetryAction implements rx.functions.Action1 {
    private final CustomerSupportTransactionListFragment fragment;

    private TransactionListRetryAction(CustomerSupportTransactionListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportTransactionListFragment fragment) {
        return new TransactionListRetryAction(fragment);
    }

    /**
     * The method invoked with the emitted value.
     *
     * @param o the value
     */
    @Override
    public void call(Object o) {
        // The Void cast lets null through; an emission of any other type throws ClassCastException
        // before access$3700 runs.
        CustomerSupportTransactionListFragment.access$3700(fragment, (Void) o);
    }
}
