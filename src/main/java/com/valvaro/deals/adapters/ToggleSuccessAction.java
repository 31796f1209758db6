/*
 * Rx success callback bound to one tap, keeping that tap's listener, row position and holder. It
 * passes the response object to the adapter's togglePreference, which flips the stored value,
 * redraws the image and sends an analytics event.
 */
package com.valvaro.deals.adapters;

import rx.functions.Action1;

class ToggleSuccessAction implements Action1 {

    private final ToggleClickListener parent;
    private final int position;
    private final CategoryPreferenceAdapter.CategoryViewHolder holder;

    private ToggleSuccessAction(ToggleClickListener parent, int position, CategoryPreferenceAdapter.CategoryViewHolder holder) {
        this.parent = parent;
        this.position = position;
        this.holder = holder;
    }

    public static Action1 create(ToggleClickListener parent, int position, CategoryPreferenceAdapter.CategoryViewHolder holder) {
        return new ToggleSuccessAction(parent, position, holder);
    }

    @Override
    public void call(Object o) {
        parent.adapter.togglePreference(o, position, holder);
    }
}
