package com.zalreto.customersupport.fragments;

/**
 * Stateless, so one shared instance serves every subscriber; the handler is static and needs no
 * fragment.
 */
final class TransactionListErrorLogAction implements rx.functions.Action1 {
    private static final TransactionListErrorLogAction INSTANCE = new TransactionListErrorLogAction();

    private TransactionListErrorLogAction() {}

    public static rx.functions.Action1 getInstance() {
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
        CustomerSupportTransactionListFragment.logError((Throwable) o);
    }
}
