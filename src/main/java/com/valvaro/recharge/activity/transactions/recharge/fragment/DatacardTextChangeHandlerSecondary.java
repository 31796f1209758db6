/*
 * Binds one RechargeDatacardFragment to an Action1 that casts each item to an RxBinding
 * TextViewTextChangeEvent, reads the changed text from it, and hands that CharSequence to
 * onAmountChanged; other item types throw ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DatacardTextChangeHandlerSecondary implements rx.functions.Action1 {

    private final RechargeDatacardFragment fragment;

    private DatacardTextChangeHandlerSecondary(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDatacardFragment fragment) {
        return new DatacardTextChangeHandlerSecondary(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onAmountChanged(((com.jakewharton.rxbinding.widget.TextViewTextChangeEvent) o).text());
    }
}
