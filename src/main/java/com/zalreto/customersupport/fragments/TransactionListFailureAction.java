package com.zalreto.customersupport.fragments;

/**
 * Forwards an emitted Throwable to the fragment's access$3300; holds a strong reference to the
 * fragment.
 */
final class TransactionListFailureAction implements i.d.c_2 {
    private final CustomerSupportTransactionListFragment fragment;

    private TransactionListFailureAction(CustomerSupportTransactionListFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(CustomerSupportTransactionListFragment fragment) {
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
        CustomerSupportTransactionListFragment.access$3300(fragment, (Throwable) o);
    }
}
