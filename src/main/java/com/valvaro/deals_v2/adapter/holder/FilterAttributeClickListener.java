package com.valvaro.deals_v2.adapter.holder;

import i.d.c_2;
import i.k.d_2;

/**
 * Throttled click handler that mirrors the checkbox state onto the bound attribute.
 */
final class FilterAttributeClickListener implements c_2 {

    private final DealFilterAttributeHolder holder;
    private final d_2 callback;

    private FilterAttributeClickListener(DealFilterAttributeHolder holder, d_2 callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static c_2 create(DealFilterAttributeHolder holder, d_2 callback) {
        return new FilterAttributeClickListener(holder, callback);
    }


    @Override
    public void call(Object o) {
        if(holder.filterAttribute == null || callback == null) {
            return;
        }
        holder.checkedText.toggle();
        // The model takes its value from the view after the toggle, so view and model stay in
        // agreement.
        holder.filterAttribute.isSelected = holder.checkedText.isChecked();
        // The callback is only a change signal and carries no payload.
        callback.a(null);
    }
}
