package com.library.zomato.ordering.order;

import com.library.zomato.ordering.data.ZBanner;

/**
 * Told when the user taps a banner page of the restaurant search screen.
 */
interface DownloadedImage {

    void onBannerClicked(ZBanner banner);
}
