/*
 * Click handler for one departure-time item view. Any emission calls that view's onItemClick with
 * the "bus_listing" source string, regardless of the value emitted.
 */
package com.valvaro.bus.listing.filters;

import com.valvaro.bus.view.QuickFilterItemView;

import rx.functions.Action1;

final class QuickFilterClickAction implements Action1 {

    private final QuickFilterItemView view;

    private QuickFilterClickAction(QuickFilterItemView view) {
        this.view = view;
    }

    public static Action1 of(QuickFilterItemView view) {
        return new QuickFilterClickAction(view);
    }

    @Override
    public void call(Object o) {
        view.onItemClick("bus_listing");
    }
}
