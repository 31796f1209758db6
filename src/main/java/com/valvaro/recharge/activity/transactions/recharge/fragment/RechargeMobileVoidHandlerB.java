package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Calls the mobile fragment's onContactButtonClicked once for each signal on the stream it subscribes to.
 */
final class RechargeMobileVoidHandlerB implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileVoidHandlerB(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileVoidHandlerB(fragment);
    }

    @Override
    public void call(Object value) {
        // Void carries no data; only the emission matters.
        RechargeMobileFragment.onContactButtonClicked(fragment, (java.lang.Void) value);
    }
}
