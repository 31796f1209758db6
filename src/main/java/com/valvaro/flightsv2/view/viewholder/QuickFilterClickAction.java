/*
 * Subscriber action for a quick filter's click stream: each click, whose value is ignored, is
 * forwarded to the QuickFilterItemView's own onItemClick.
 */
package com.valvaro.flightsv2.view.viewholder;

import com.valvaro.flightsv2.view.QuickFilterItemView;

final class QuickFilterClickAction implements rx.functions.Action1 {
    private final QuickFilterItemView view;

    private QuickFilterClickAction(final QuickFilterItemView view) {
        this.view = view;
    }

    public static rx.functions.Action1 create(final QuickFilterItemView view) {
        return new QuickFilterClickAction(view);
    }

    @Override
    public void call(final Object click) {
        view.onItemClick();
    }
}
