/*
 * Rx callback that holds the activity given to create; each emitted value is cast to
 * QuickPayResponse and handed with that activity to the static RechargeActivityV2.showData.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import com.zalreto.data.QuickPayResponse;

import rx.functions.Action1;

final class ShowDataAction implements Action1 {

    private final RechargeActivityV2 activity;

    private ShowDataAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivityV2 activity) {
        return new ShowDataAction(activity);
    }

    @Override
    public void call(Object o) {
        RechargeActivityV2.showData(activity, (QuickPayResponse) o);
    }
}
