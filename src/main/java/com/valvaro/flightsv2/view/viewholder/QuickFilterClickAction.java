package com.valvaro.flightsv2.view.viewholder;

import com.valvaro.flightsv2.view.QuickFilterItemView;

/**
 * Passes each throttled click on to the filter view.
 */
final class QuickFilterClickAction implements i.d.c_2 {
    private final QuickFilterItemView view;

    private QuickFilterClickAction(final QuickFilterItemView view) {
        this.view = view;
    }

    public static i.d.c_2 create(final QuickFilterItemView view) {
        return new QuickFilterClickAction(view);
    }

    @Override
    public void call(final Object click) {
        view.onItemClick();
    }
}
