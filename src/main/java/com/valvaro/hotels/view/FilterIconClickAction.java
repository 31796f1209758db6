/*
 * Handles a throttled click on an icon filter. It flips the bound attribute's selected flag and
 * then publishes, on the subject, the position stored at the holder's last bind.
 */
package com.valvaro.hotels.view;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class FilterIconClickAction implements Action1 {
    private final FilterIconViewHolder holder;
    private final PublishSubject subject;

    private FilterIconClickAction(FilterIconViewHolder holder, PublishSubject subject) {
        this.holder = holder;
        this.subject = subject;
    }

    public static Action1 create(FilterIconViewHolder holder, PublishSubject subject) {
        return new FilterIconClickAction(holder, subject);
    }

    @Override
    public void call(Object o) {
        // Clicks before any bind are dropped without changing state or emitting.
        if (holder.attribute != null) {
            holder.attribute.selected = !holder.attribute.selected;
            subject.onNext(Integer.valueOf(holder.position));
        }
    }
}
