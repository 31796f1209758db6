package com.valvaro.hotels.view;

import i.d.Action1;
import i.k.d_2;

/**
 * Flips the attribute's selection and emits the position; the tile itself is redrawn only when it
 * is bound again.
 */
final class FilterIconClickAction implements Action1 {
    private final FilterIconViewHolder holder;
    private final d_2 subject;

    private FilterIconClickAction(FilterIconViewHolder holder, d_2 subject) {
        this.holder = holder;
        this.subject = subject;
    }

    public static Action1 create(FilterIconViewHolder holder, d_2 subject) {
        return new FilterIconClickAction(holder, subject);
    }

    @Override
    public void call(Object o) {
        // Clicks before the first bind are ignored.
        if (holder.attribute != null) {
            holder.attribute.selected = !holder.attribute.selected;
            subject.onNext(Integer.valueOf(holder.position));
        }
    }
}
