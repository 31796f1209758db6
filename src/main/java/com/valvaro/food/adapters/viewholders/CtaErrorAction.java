package com.valvaro.food.adapters.viewholders;

/**
 * Stateless error logger, so one shared instance serves every CTA holder.
 */
final class CtaErrorAction implements i.d.c_2 {

    private static final CtaErrorAction INSTANCE = new CtaErrorAction();

    private CtaErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object v) {
        CtaViewHolder.logError((Throwable) v);
    }

}
