/*
 * Action1 that emits one fixed BillClick on a SuggestedBillerViewHolder's billClicks subject each
 * time it is called, whatever value the source passes.
 */
package com.valvaro.bills.viewholder;

import com.valvaro.bills.data.BillClick;

import rx.functions.Action1;

final class ViewAddBillAction implements Action1 {
    private final SuggestedBillerViewHolder view;
    private final BillClick biller;

    private ViewAddBillAction(SuggestedBillerViewHolder view, BillClick biller) {
        this.view = view;
        this.biller = biller;
    }

    /**
     * The raw Action1 return type lets it subscribe to the click observable whatever its element
     * type.
     */
    public static Action1 create(SuggestedBillerViewHolder view, BillClick biller) {
        return new ViewAddBillAction(view, biller);
    }

    @Override
    public void call(Object o) {
        view.billClicks.onNext(biller);
    }
}
