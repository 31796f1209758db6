package com.zalreto.customersupport.fragments;

/**
 * Stateless, so one shared instance serves every subscriber; the handler is static and needs no
 * fragment.
 */
final class TransactionListErrorLogAction implements i.d.c_2 {
    private static final TransactionListErrorLogAction INSTANCE = new TransactionListErrorLogAction();

    private TransactionListErrorLogAction() {}

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    /**
     * The method invoked with the emitted value.
     *
     * @param o the value
     */
    @Override
    public void call(Object o) {
        // A non-Throwable value throws ClassCastException.
        CustomerSupportTransactionListFragment.handleTransactionListError((Throwable) o);
    }
}
