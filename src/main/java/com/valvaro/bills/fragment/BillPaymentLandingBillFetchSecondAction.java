package com.valvaro.bills.fragment;

import com.valvaro.bills.data.DeleteReminderData;
import rx.functions.Action1;

/**
 * Forwards a cancelled delete (the row's DeleteReminderData) to the fragment, which slides the
 * row back.
 */
final class BillPaymentLandingBillFetchSecondAction implements Action1 {
    private final BillPaymentLandingFragment fragment;

    private BillPaymentLandingBillFetchSecondAction(BillPaymentLandingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BillPaymentLandingFragment fragment) {
        return new BillPaymentLandingBillFetchSecondAction(fragment);
    }

    @Override
    public void call(Object value) {
        BillPaymentLandingFragment.onDeleteCancelled(fragment, (DeleteReminderData) value);
    }
}
