/*
 * Reduces each rxbinding text change event to its text and hands it to onAmountChanged, the same
 * target RechargeDthStringHandler feeds from a stream of plain CharSequence values.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class RechargeDthInputHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private RechargeDthInputHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new RechargeDthInputHandler(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onAmountChanged(((com.jakewharton.rxbinding.widget.TextViewTextChangeEvent) value).text());
    }
}
