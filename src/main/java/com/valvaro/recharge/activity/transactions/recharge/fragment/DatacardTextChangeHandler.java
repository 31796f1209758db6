/*
 * Binds one RechargeDatacardFragment to an Action1 that takes RxBinding TextViewTextChangeEvent
 * items, reads their current text with text(), and passes that CharSequence to the fragment's
 * onPhoneNumberChanged.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DatacardTextChangeHandler implements rx.functions.Action1 {

    private final RechargeDatacardFragment fragment;

    private DatacardTextChangeHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDatacardFragment fragment) {
        return new DatacardTextChangeHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onPhoneNumberChanged(((com.jakewharton.rxbinding.widget.TextViewTextChangeEvent) o).text());
    }
}
