/*
 * Binds one RechargeDatacardFragment to an Action1 that casts each emitted item directly to
 * CharSequence and passes it to onPhoneNumberChanged, for streams that already emit plain text.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

final class DatacardTextHandler implements rx.functions.Action1 {

    private final RechargeDatacardFragment fragment;

    private DatacardTextHandler(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDatacardFragment fragment) {
        return new DatacardTextHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.onPhoneNumberChanged((CharSequence) o);
    }
}
