package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Forwards rxbinding text-change events to the DTH fragment's onInputTextChanged hook.
 */
final class RechargeDthInputHandler implements i.d.c_2 {

    private final RechargeDthFragment fragment;

    private RechargeDthInputHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(RechargeDthFragment fragment) {
        return new RechargeDthInputHandler(fragment);
    }

    @Override
    public void call(Object value) {
        // The event type matches RechargeDthInputChangeHandler, but this one goes to
        // onInputTextChanged, so the two stay separate.
        RechargeDthFragment.onInputTextChanged(fragment, (com.jakewharton.rxbinding.c.as) value);
    }
}
