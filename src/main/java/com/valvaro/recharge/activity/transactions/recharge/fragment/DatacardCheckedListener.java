/*
 * Forwards each RadioGroup checked-change event to the bound RechargeDatacardFragment's
 * onSimTypeChanged, passing the same group and id. Instances come only from create, because the
 * constructor is private.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import android.widget.RadioGroup;

final class DatacardCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final RechargeDatacardFragment fragment;

    private DatacardCheckedListener(RechargeDatacardFragment fragment) {
        this.fragment = fragment;
    }

    public static RadioGroup.OnCheckedChangeListener create(RechargeDatacardFragment fragment) {
        return new DatacardCheckedListener(fragment);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.onSimTypeChanged(group, checkedId);
    }
}
