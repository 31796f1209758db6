package com.zalreto.customersupport.fragments;

import com.zalreto.customersupport.entities.CustomerSupportOrdersData;

/**
 * Forwards each emitted CustomerSupportOrdersData to the fragment's onOrdersLoaded; the fragment
 * is held strongly for as long as this action is referenced.
 */
final class TransactionListPageAction implements rx.functions.Action1 {
    private final CustomerSupportTransactionListFragment fragment;

    private TransactionListPageAction(CustomerSupportTransactionListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportTransactionListFragment fragment) {
        return new TransactionListPageAction(fragment);
    }

    /**
     * The method invoked with the emitted value.
     *
     * @param o the value
     */
    @Override
    public void call(Object o) {
        // A value that is not CustomerSupportOrdersData throws ClassCastException; null passes the
        // cast unchanged.
        fragment.onOrdersLoaded((CustomerSupportOrdersData) o, true);
    }
}
