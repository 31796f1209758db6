/*
 * Action1 bound to a RechargeOrderUpdateActivity that casts each item to Void and forwards it to
 * onVoidEvent; it is built only through create.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class UpdateActivityVoidAction implements Action1 {
    private final RechargeOrderUpdateActivity activity;

    private UpdateActivityVoidAction(RechargeOrderUpdateActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderUpdateActivity activity) {
        return new UpdateActivityVoidAction(activity);
    }

    @Override
    public void call(Object aObject) {
        // Any item that is neither null nor a Void fails this cast.
        activity.onVoidEvent((Void) aObject);
    }
}
