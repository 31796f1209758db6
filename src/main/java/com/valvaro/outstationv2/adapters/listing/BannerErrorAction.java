/*
 * A single stateless instance serves as the error handler for banner click subscriptions; it casts
 * the error to Throwable and logs it through CarBannerViewHolder.
 */
package com.valvaro.outstationv2.adapters.listing;

final class BannerErrorAction implements rx.functions.Action1 {
    private static final BannerErrorAction INSTANCE = new BannerErrorAction();

    private BannerErrorAction() {
    }

    public static rx.functions.Action1 getInstance(){
        return INSTANCE;
    }

    @Override public void call(Object throwable) {
        CarBannerViewHolder.logError((Throwable) throwable);
    }
}
