/*
 * Opens a tapped banner's deep link, with route parameters appended, as a URL through
 * OrderUtils.openUrl, without going through the fragment's deep-link handler.
 */
package com.library.zomato.ordering.order;

import com.library.zomato.ordering.data.ZBanner;
import com.library.zomato.ordering.utils.OrderUtils;

class BannerOpenListener implements DownloadedImage {
	final RestaurantSearchFragment owner;

	BannerOpenListener(RestaurantSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onBannerClicked(ZBanner banner) {
		OrderUtils.openUrl(owner.activity,
				owner.appendRouteParams(
						banner.getDeeplink()));
	}

}
