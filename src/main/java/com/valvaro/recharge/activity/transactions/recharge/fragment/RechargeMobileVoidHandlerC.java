package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Calls the mobile fragment's onOperatorFieldClicked once for each signal on the stream it subscribes to.
 */
final class RechargeMobileVoidHandlerC implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileVoidHandlerC(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileVoidHandlerC(fragment);
    }

    @Override
    public void call(Object value) {
        // Void carries no data; only the emission matters.
        RechargeMobileFragment.onOperatorFieldClicked(fragment, (java.lang.Void) value);
    }
}
