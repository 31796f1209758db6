/*
 * Turns each tick of the banner's auto-scroll timer into a call to advancePage on the
 * OfferBannerViewHolder it was created for.
 */
package com.valvaro.flightsv2.view.viewholder;

final class BannerAutoScrollAction implements rx.functions.Action1 {
    private final OfferBannerViewHolder banner;

    private BannerAutoScrollAction(final OfferBannerViewHolder banner) {
        this.banner = banner;
    }

    public static rx.functions.Action1 create(final OfferBannerViewHolder banner) {
        return new BannerAutoScrollAction(banner);
    }

    @Override
    public void call(final Object tick) {
        // The cast to Long matches the values that Observable.interval emits in startAutoScroll,
        // and advancePage ignores the value.
        banner.advancePage((Long) tick);
    }
}
