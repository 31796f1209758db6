package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Holds no state, so one shared instance serves every subscription.
 */
final class RechargeMobileErrorHandlerA implements i.d.c_2 {

    private static final RechargeMobileErrorHandlerA INSTANCE = new RechargeMobileErrorHandlerA();

    private RechargeMobileErrorHandlerA() {
    }

    public static i.d.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        // The failure is passed to the fragment's static logLocalizedError.
        RechargeMobileFragment.logLocalizedError((Throwable) value);
    }
}
