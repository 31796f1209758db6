/*
 * Click handler for the view-more filter row that forwards the holder's bound item to the
 * callback.
 */
package com.valvaro.deals_v2.adapter.holder;

import com.zalreto.utilities.StringUtils;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

final class ViewMoreClickListener implements Action1 {

    private final DealFilterViewMoreHolder holder;
    private final PublishSubject callback;

    private ViewMoreClickListener(DealFilterViewMoreHolder holder, PublishSubject callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public static Action1 create(DealFilterViewMoreHolder holder, PublishSubject callback) {
        return new ViewMoreClickListener(holder, callback);
    }

    @Override
    public void call(Object p) {
        // Emits only when the item's invisibleFilterAttr list is not empty and a callback exists;
        // otherwise the click is ignored.
        if(!StringUtils.isEmptyList(holder.item.invisibleFilterAttr)
                && callback != null) {
            callback.onNext(holder.item);
        }
    }
}
