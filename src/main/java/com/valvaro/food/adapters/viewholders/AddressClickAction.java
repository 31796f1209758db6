/*
 * Rx click callback that pushes true into the address holder's clickSubject on each emission; the
 * emitted value itself is ignored.
 */
package com.valvaro.food.adapters.viewholders;

final class AddressClickAction implements rx.functions.Action1 {

    private final AddressViewHolder holder;

    private AddressClickAction(AddressViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1 create(AddressViewHolder holder) {
        return new AddressClickAction(holder);
    }

    @Override
    public void call(Object v) {
        holder.clickSubject.onNext(true);
    }

}
