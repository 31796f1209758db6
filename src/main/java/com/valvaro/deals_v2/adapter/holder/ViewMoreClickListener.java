package com.valvaro.deals_v2.adapter.holder;

import com.zalreto.utilities.StringUtils;
import i.d.c_2;
import i.k.d_2;

/**
 * Handles throttled clicks on a view-more row.
 */
final class ViewMoreClickListener implements c_2 {

    private final DealFilterViewMoreHolder holder;
    private final d_2 callback;

    private ViewMoreClickListener(DealFilterViewMoreHolder holder, d_2 callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static c_2 create(DealFilterViewMoreHolder holder, d_2 callback) {
        return new ViewMoreClickListener(holder, callback);
    }

    @Override
    public void call(Object p) {
        // A click does nothing if the bound item has a blank invisibleFilterAttr or if there is no
        // callback.
        if(!StringUtils.isBlank(holder.item.invisibleFilterAttr)
                && callback != null) {
            callback.a(holder.item);
        }
    }
}
