/*
 * Handles a throttled checkbox click by flipping the holder's checked text view and copying its
 * new checked state into the bound attribute.
 */
package com.valvaro.hotels.view;

import rx.functions.Action1;

final class FilterCheckboxClickAction implements Action1 {
    private final FilterCheckboxViewHolder holder;

    private FilterCheckboxClickAction(FilterCheckboxViewHolder holder) {
        this.holder = holder;
    }

    public static Action1 create(FilterCheckboxViewHolder holder) {
        return new FilterCheckboxClickAction(holder);
    }

    @Override
    public void call(Object o) {
        // Clicks before the first bind find no attribute and are dropped, so the view is not
        // toggled either.
        if (holder.attribute != null) {
            holder.checkboxView.toggle();
            holder.attribute.selected = holder.checkboxView.isChecked();
        }
    }
}
