/*
 * Rx click callback that pushes true into the CTA holder's clickSubject on each emission; the
 * emitted value itself is ignored.
 */
package com.valvaro.food.adapters.viewholders;

final class CtaClickAction implements rx.functions.Action1 {

    private final CtaViewHolder holder;

    private CtaClickAction(CtaViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1 create(CtaViewHolder holder) {
        return new CtaClickAction(holder);
    }

    @Override
    public void call(Object v) {
        holder.clickSubject.onNext(true);
    }

}
