/*
 * Unwraps each rxbinding TextViewTextChangeEvent to its current text and passes that text to
 * onSubscriberIdChanged; each instance stays bound to the single fragment given to create.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeDthInputChangeHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private RechargeDthInputChangeHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new RechargeDthInputChangeHandler(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onSubscriberIdChanged(((com.jakewharton.rxbinding.widget.TextViewTextChangeEvent) value).text());
    }
}
