/*
 * Publishes the position captured at bind time on the owning holder's callback subject when a
 * company row is clicked; the click value itself is not used.
 */
package com.valvaro.bills.viewholder;

import rx.functions.Action1;

final class CompanyClickAction implements Action1<Object> {
    private final CompanyNameViewHolder owner;
    private final int position;

    private CompanyClickAction(CompanyNameViewHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static Action1<Object> create(CompanyNameViewHolder owner, int position) {
        return new CompanyClickAction(owner, position);
    }

    @Override
    public void call(Object o) {
        Void aVoid = (Void) o;
        owner.callback.onNext(position);
    }
}
