/*
 * Passes each Boolean emission to CustomerSupportTransactionListFragment.access$3500, along with
 * the fragment and the LinearLayoutManager that create captured.
 */
package com.zalreto.customersupport.fragments;

import android.support.v7.widget.LinearLayoutManager;

final class TransactionListScrollAction implements rx.functions.Action1 {
    private final CustomerSupportTransactionListFragment fragment;
    /**
     * This is fixed at creation, so every call reuses the same layout manager even if the list
     * later gets a new one.
     */
    private final LinearLayoutManager manager;

    private TransactionListScrollAction(CustomerSupportTransactionListFragment fragment, LinearLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    public static rx.functions.Action1 create(CustomerSupportTransactionListFragment fragment, LinearLayoutManager manager) {
        return new TransactionListScrollAction(fragment, manager);
    }

    /**
     * The method invoked with the emitted value.
     *
     * @param o the value
     */
    @Override
    public void call(Object o) {
        // A value that is not a Boolean throws ClassCastException at this cast.
        CustomerSupportTransactionListFragment.access$3500(fragment, manager, (Boolean) o);
    }
}
