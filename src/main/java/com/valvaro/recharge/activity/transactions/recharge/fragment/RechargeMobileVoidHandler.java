package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Calls the mobile fragment's onTooltipClicked once for each signal on the stream it subscribes to.
 */
final class RechargeMobileVoidHandler implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileVoidHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileVoidHandler(fragment);
    }

    @Override
    public void call(Object value) {
        // Void carries no payload; only the emission matters.
        RechargeMobileFragment.onTooltipClicked(fragment, (java.lang.Void) value);
    }
}
