/*
 * Error handler for the banner auto-scroll stream; it casts the error to Throwable and passes it
 * to OfferBannerViewHolder.logError.
 */
package com.valvaro.flightsv2.view.viewholder;

final class BannerErrorAction implements rx.functions.Action1 {
    /**
     * It keeps no state, so one instance serves every subscription.
     */
    private static final BannerErrorAction INSTANCE = new BannerErrorAction();

    private BannerErrorAction() {}

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object throwable) {
        OfferBannerViewHolder.logError((Throwable) throwable);
    }
}
