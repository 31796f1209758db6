/*
 * Logs a banner-click analytics event, then routes the banner's deep link, with route parameters
 * appended, through the fragment's own deep-link handler.
 */
package com.library.zomato.ordering.order;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.data.ZBanner;
import com.library.zomato.ordering.utils.AnalyticsTracker;

import java.util.HashMap;

class BannerClickListener implements DownloadedImage {
	final RestaurantSearchFragment owner;

	BannerClickListener(RestaurantSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onBannerClicked(ZBanner banner) {
		// Any failure while building or sending the analytics event is caught here, so a logging
		// problem never stops the deep link below from being handled.
		try {
			HashMap<String, Object> params = new HashMap<String, Object>();
			// The location parameter is added only when both the nearby results and their cart
			// exist; otherwise the event is sent without it.
			if (owner.nearbyResults != null
					&& owner.nearbyResults.getCart() != null) {
				params.put("location", owner.nearbyResults.getCart()
						.getAreaName());
			}
			AnalyticsTracker.logEvent(
					"ZomatoClickBanner", "clickStream",
					params);
		} catch (Throwable ex) {
			ThrowableExtension.printStackTrace(ex);
		}
		owner.handleDeepLink(owner.appendRouteParams(
				banner.getDeeplink()));
	}

}
