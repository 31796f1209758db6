/*
 * Click handler tied to one features-filter item view. Each emission, whatever its value, calls
 * that view's onItemClick with the "bus_listing" source string.
 */
package com.valvaro.bus.listing.filters;

import com.valvaro.bus.view.QuickFilterItemView;

import rx.functions.Action1;

final class FeaturesClickAction implements Action1 {

    private final QuickFilterItemView view;

    private FeaturesClickAction(QuickFilterItemView view) {
        this.view = view;
    }

    public static Action1 of(QuickFilterItemView view) {
        return new FeaturesClickAction(view);
    }

    @Override
    public void call(Object o) {
        view.onItemClick("bus_listing");
    }
}
