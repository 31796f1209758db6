/*
 * Shared stateless Rx error callback that casts each emitted value to Throwable and logs it under
 * the CTA holder's tag.
 */
package com.valvaro.food.adapters.viewholders;

final class CtaErrorAction implements rx.functions.Action1 {

    private static final CtaErrorAction INSTANCE = new CtaErrorAction();

    private CtaErrorAction() {
    }

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object v) {
        CtaViewHolder.logError((Throwable) v);
    }

}
