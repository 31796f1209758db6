/*
 * Hands each rxbinding TextViewEditorActionEvent, which carries the view, action id and key event,
 * to the static onPhoneNumberEditorAction together with the fragment bound through create.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeMobileInputChangeHandler implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobileInputChangeHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileInputChangeHandler(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.onPhoneNumberEditorAction(fragment, (com.jakewharton.rxbinding.widget.TextViewEditorActionEvent) value);
    }
}
