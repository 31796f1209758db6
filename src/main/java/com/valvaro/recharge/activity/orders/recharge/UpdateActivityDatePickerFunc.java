/*
 * Func1 that captures a RechargeOrderUpdateActivity and a DatePicker, then maps each item, cast to
 * Void, to whatever activity.onDatePickerEvent returns for that picker.
 */
package com.valvaro.recharge.activity.orders.recharge;

import com.zalreto.orderwizard.dialog.DatePicker;
import rx.functions.Func1;

final class UpdateActivityDatePickerFunc implements Func1 {
    private final RechargeOrderUpdateActivity activity;
    private final DatePicker picker;

    private UpdateActivityDatePickerFunc(RechargeOrderUpdateActivity activity, DatePicker picker) {
        this.activity = activity;
        this.picker = picker;
    }

    public static Func1 create(RechargeOrderUpdateActivity activity, DatePicker picker) {
        return new UpdateActivityDatePickerFunc(activity,picker);
    }

    @Override
    public Object call(Object aObject) {
        // The picker fixed at creation is passed on every call, so each instance serves exactly
        // one picker; an item that is not null or a Void fails the cast.
        return activity.onDatePickerEvent(picker, (Void) aObject);
    }
}
