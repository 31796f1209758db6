/*
 * Throttled-click handler for a filter attribute row that holds the row's holder and the screen's
 * change callback.
 */
package com.valvaro.deals_v2.adapter.holder;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class FilterAttributeClickListener implements Action1 {

    private final DealFilterAttributeHolder holder;
    private final PublishSubject callback;

    private FilterAttributeClickListener(DealFilterAttributeHolder holder, PublishSubject callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static Action1 create(DealFilterAttributeHolder holder, PublishSubject callback) {
        return new FilterAttributeClickListener(holder, callback);
    }


    @Override
    public void call(Object o) {
        // Clicks before the first bind, or with no callback, do nothing. Otherwise the view is
        // toggled first so the model copies its new checked state, then a null event tells
        // subscribers the selection changed.
        if(holder.filterAttribute == null || callback == null) {
            return;
        }
        holder.checkedText.toggle();
        holder.filterAttribute.isSelected = holder.checkedText.isChecked();
        callback.onNext(null);
    }
}
