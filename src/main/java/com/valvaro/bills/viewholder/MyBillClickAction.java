/*
 * On each click, forwards the BillClick built at bind time to the holder's clickCallback, so
 * listeners get the fields copied then rather than the list item.
 */
package com.valvaro.bills.viewholder;

import com.valvaro.bills.data.BillClick;

import rx.functions.Action1;

final class MyBillClickAction implements Action1<Object> {
    private final MyBillViewHolder owner;
    private final BillClick item;

    private MyBillClickAction(MyBillViewHolder owner, BillClick item) {
        this.owner = owner;
        this.item = item;
    }

    public static Action1<Object> create(MyBillViewHolder owner, BillClick item) {
        return new MyBillClickAction(owner, item);
    }

    @Override
    public void call(Object o) {
        Void aVoid = (Void) o;
        owner.clickCallback.onNext(item);
    }
}
