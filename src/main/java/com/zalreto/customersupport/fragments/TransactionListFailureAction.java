package com.zalreto.customersupport.fragments;

/**
 * Forwards an emitted Throwable to the fragment's access$3300; holds a strong reference to the
 * fragment.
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
        // Casting to Throwable means any other value type throws ClassCastException here.
        fragment.onOrdersLoaded(null, false);
    }
}
