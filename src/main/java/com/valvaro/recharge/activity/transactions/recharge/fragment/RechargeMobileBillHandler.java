/*
 * Each instance captures one fragment and passes it as the first argument to the static
 * logBillFetched, together with the emitted value cast to PostpaidBillData.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.valvaro.recharge.activity.transactions.recharge.Data.PostpaidBillData;

/**
 * Delivers each loaded postpaid bill to the mobile fragment's logBillFetched.
 */
final class RechargeMobileBillHandler implements rx.functions.Action1 {

    /**
     * Set once by create; it ties every emission handled here to the same fragment.
     */
    private final RechargeMobileFragment fragment;

    private RechargeMobileBillHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobileBillHandler(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeMobileFragment.logBillFetched(fragment, (PostpaidBillData) value);
    }
}
