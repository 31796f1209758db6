package com.zalreto.customersupport.fragments;

import com.zalreto.customersupport.entities.CustomerSupportOrdersData;

/**
 * Forwards each emitted CustomerSupportOrdersData to onOrdersAppended, separate from the
 * onOrdersLoaded path used by TransactionListPageAction.
 */
final class TransactionListAppendAction implements rx.functions.Action1 {
    private final CustomerSupportTransactionListFragment fragment;

    private TransactionListAppendAction(CustomerSupportTransactionListFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(CustomerSupportTransactionListFragment fragment) {
        return new TransactionListAppendAction(fragment);
    }

    /**
     * The method invoked with the emitted value.
     *
     * @param o the value
     */
    @Override
    public void call(Object o) {
        // A value of another type throws ClassCastException; null reaches the fragment as null.
        fragment.onOrdersAppended((CustomerSupportOrdersData) o);
    }
}
