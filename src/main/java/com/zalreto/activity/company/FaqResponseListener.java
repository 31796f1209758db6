/*
 * Rx success callback for the FAQ load. Each emission, from the store or the network, is cast to
 * TileMenu and passed to showFaq, so a later emission replaces the earlier list.
 */
package com.zalreto.activity.company;

import com.zalreto.landing.TileMenu;

import rx.functions.Action1;

final class FaqResponseListener implements Action1 {
    private final CompanyActionMenuActivity activity;

    private FaqResponseListener(CompanyActionMenuActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CompanyActionMenuActivity activity) {
        return new FaqResponseListener(activity);
    }


    @Override
    public void call(Object o) {
        activity.showFaq((TileMenu) o);
    }
}
