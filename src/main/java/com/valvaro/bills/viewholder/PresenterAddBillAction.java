/*
 * Wraps a NonDueBillViewHolder and a BillClick into an Action1 that, on each call, pushes that
 * same BillClick onto the holder's clickCallback, ignoring the value it is called with.
 */
package com.valvaro.bills.viewholder;

import com.valvaro.bills.data.BillClick;

import rx.functions.Action1;

final class PresenterAddBillAction implements Action1 {
    private final NonDueBillViewHolder presenter;
    private final BillClick           biller;

    private PresenterAddBillAction(NonDueBillViewHolder presenter, BillClick biller) {
        this.presenter = presenter;
        this.biller = biller;
    }

    /**
     * The raw Action1 type lets the action subscribe to an observable of any element type.
     */
    public static Action1 create(NonDueBillViewHolder presenter, BillClick biller) {
        return new PresenterAddBillAction(presenter, biller);
    }

    @Override
    public void call(Object o) {
        presenter.clickCallback.onNext(biller);
    }
}
