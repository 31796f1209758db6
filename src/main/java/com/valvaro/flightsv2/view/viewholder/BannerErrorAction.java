package com.valvaro.flightsv2.view.viewholder;

/**
 * Shared, stateless error handler that only logs auto-scroll errors.
 */
final class BannerErrorAction implements i.d.c_2 {
    private static final BannerErrorAction INSTANCE = new BannerErrorAction();

    private BannerErrorAction() {}

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object throwable) {
        OfferBannerViewHolder.logError((Throwable) throwable);
    }
}
