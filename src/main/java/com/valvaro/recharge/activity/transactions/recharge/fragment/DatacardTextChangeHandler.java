package com.valvaro.recharge.activity.transactions.recharge.fragment;

/**
 * Rx callback that forwards a text-change event object from rxbinding to the datacard fragment.
 */
final class DatacardTextChangeHandler implements i.d.c_2 {

    private final RechargeDatacardFragment fragment;

    private DatacardTextChangeHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(RechargeDatacardFragment fragment) {
        return new DatacardTextChangeHandler(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeDatacardFragment.onTextChanged(fragment, (com.jakewharton.rxbinding.c.as) o);
    }
}
