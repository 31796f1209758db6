/*
 * Stateless singleton used as the onError callback of banner click subscriptions. It casts the
 * object to Throwable and hands it to BannerViewHolder.logError.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import rx.functions.Action1;

final class BannerErrorAction implements Action1 {

    private static final BannerErrorAction INSTANCE = new BannerErrorAction();

    private BannerErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        Throwable e = (Throwable) o;
        BannerAdapter.BannerViewHolder.logError(e);
    }
}
