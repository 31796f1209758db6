/*
 * Posted to the banner pager after each bind so that the first page is reported as shown. When it
 * runs, it calls the given page listener's onPageSelected(0), but only if the adapter has pages.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.support.v4.view.ViewPager;

final class BannerPageRunnable implements Runnable {
    private final OfferBannerViewHolder banner;
    private final ViewPager.OnPageChangeListener listener;

    private BannerPageRunnable(final OfferBannerViewHolder banner, final ViewPager.OnPageChangeListener listener) {
        this.banner = banner;
        this.listener = listener;
    }

    public static Runnable create(final OfferBannerViewHolder banner, final ViewPager.OnPageChangeListener listener) {
        return new BannerPageRunnable(banner, listener);
    }

    @Override
    public void run() {
        // banner.adapter is read when the runnable runs, not when it is created, so the count
        // reflects the latest bind; with no offers there is no page 0 to report.
        if (banner.adapter.getCount() > 0) {
            listener.onPageSelected(0);
        }
    }
}
