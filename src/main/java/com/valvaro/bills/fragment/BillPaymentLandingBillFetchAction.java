/*
 * Bridges an Rx stream of DeleteReminderData values to the landing fragment through one of its
 * static handlers.
 */
package com.valvaro.bills.fragment;

import com.valvaro.bills.data.DeleteReminderData;
import rx.functions.Action1;

/**
 * Forwards a confirmed delete (the row's DeleteReminderData) to the fragment's delete handler.
 */
final class BillPaymentLandingBillFetchAction implements Action1 {
    private final BillPaymentLandingFragment fragment;

    private BillPaymentLandingBillFetchAction(BillPaymentLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentLandingFragment fragment) {
        return new BillPaymentLandingBillFetchAction(fragment);
    }

    @Override
    public void call(Object value) {
        // The handler is static, so the held fragment is passed as its first argument, and a value
        // of another type throws ClassCastException here.
        BillPaymentLandingFragment.onDeleteConfirmed(fragment, (DeleteReminderData) value);
    }
}
