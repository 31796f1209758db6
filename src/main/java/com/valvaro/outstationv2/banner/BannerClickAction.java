/*
 * Adapts an rx click stream to a BannerViewHolder: every emitted item, whatever its value, calls
 * that holder's onBannerClicked.
 */
package com.valvaro.outstationv2.banner;

final class BannerClickAction implements rx.functions.Action1 {
    private final BannerViewHolder banner;

    private BannerClickAction(BannerViewHolder banner) {
        this.banner = banner;
    }

    public static rx.functions.Action1 create(BannerViewHolder viewHolder) {
        return new BannerClickAction(viewHolder);
    }

    @Override
    public void call(Object o) {
        banner.onBannerClicked();
    }
}
