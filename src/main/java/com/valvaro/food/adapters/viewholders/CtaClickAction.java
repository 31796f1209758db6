package com.valvaro.food.adapters.viewholders;

/**
 * Emits true on the holder's click subject when the CTA is tapped.
 */
final class CtaClickAction implements i.d.c_2 {

    private final CtaViewHolder holder;

    private CtaClickAction(CtaViewHolder holder) {
        this.holder = holder;
    }

    public static i.d.c_2 create(CtaViewHolder holder) {
        return new CtaClickAction(holder);
    }

    @Override
    public void call(Object v) {
        holder.clickSubject.a(true);
    }

}
