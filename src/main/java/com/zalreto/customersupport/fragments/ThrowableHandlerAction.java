package com.zalreto.customersupport.fragments;

/**
 * Stateless, so one shared instance is reused; forwards every Throwable to the static
 * handleThrowable.
 */
final class ThrowableHandlerAction implements rx.functions.Action1 {
    private static final ThrowableHandlerAction INSTANCE = new ThrowableHandlerAction();

    private ThrowableHandlerAction() {}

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
        // Anything other than a Throwable throws ClassCastException.
        CustomerSupportTransactionListFragment.logErrorSilently((Throwable) o);
    }
}
