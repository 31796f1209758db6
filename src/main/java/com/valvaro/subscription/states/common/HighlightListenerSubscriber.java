/*
 * Handles the delayed item from HighlightAnimatorListener by posting the highlighter's
 * currentIndex as read at delivery time rather than at scheduling time; the emitted value itself
 * is ignored.
 */
package com.valvaro.subscription.states.common;

import rx.functions.Action1;

final class HighlightListenerSubscriber implements Action1<Object> {

    private final HighlightAnimatorListener listener;

    private HighlightListenerSubscriber(HighlightAnimatorListener listener) {
        this.listener = listener;
    }

    public static Action1<Object> create(HighlightAnimatorListener listener) {
        return new HighlightListenerSubscriber(listener);
    }

    @Override
    public void call(Object aLong) {
        listener.highlighter.postHighlightEvent(listener.highlighter.currentIndex);
    }
}
