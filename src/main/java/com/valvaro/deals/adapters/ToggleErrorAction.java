/*
 * Rx error callback bound to one tap, keeping that tap's listener, row position and holder. It
 * casts the received object to Throwable and passes it to the adapter's onToggleError, which
 * restores the image from the unchanged stored value.
 */
package com.valvaro.deals.adapters;

import rx.functions.Action1;

class ToggleErrorAction implements Action1 {

    private final ToggleClickListener parent;
    private final int position;
    private final CategoryPreferenceAdapter.CategoryViewHolder holder;

    private ToggleErrorAction(ToggleClickListener parent, int position, CategoryPreferenceAdapter.CategoryViewHolder holder) {
        this.parent = parent;
        this.position = position;
        this.holder = holder;
    }

    public static Action1 create(ToggleClickListener parent, int position, CategoryPreferenceAdapter.CategoryViewHolder holder) {
        return new ToggleErrorAction(parent, position, holder);
    }

    @Override
    public void call(Object o) {
        parent.adapter.onToggleError((Throwable) o, position, holder);
    }
}
