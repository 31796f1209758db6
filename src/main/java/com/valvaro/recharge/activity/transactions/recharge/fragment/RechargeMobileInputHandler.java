/*
 * Hands each rxbinding TextViewEditorActionEvent from an editor action stream to the static
 * onAmountEditorAction, passing the fragment bound through create as its first argument.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeMobileInputHandler implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileInputHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileInputHandler(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.onAmountEditorAction(fragment, (com.jakewharton.rxbinding.widget.TextViewEditorActionEvent) value);
    }
}
