package com.zalreto.customersupport.fragments;

/**
 * Reports an emitted Throwable to the fragment's onOrdersLoaded as a failure; holds a strong
 * reference to the fragment.
 */
final class TransactionListFailureAction implements rx.functions.Action1 {
    private final CustomerSupportTransactionListFragment fragment;

    private TransactionListFailureAction(CustomerSupportTransactionListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportTransactionListFragment fragment) {
        return new TransactionListFailureAction(fragment);
    }

    /**
     * The method invoked with the emitted value.
     *
     * @param o the value
     */
    @Override
    public void call(Object o) {
        fragment.onOrdersLoaded(null, false);
    }
}
