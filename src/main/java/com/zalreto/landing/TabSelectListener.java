/*
 * OnTabSelectedListener bound to one LandingActivity; each tab selection passes the selected index
 * straight to the activity's onBottomTabSelected, with no checking or mapping.
 */
package com.zalreto.landing;

import com.zalreto.bottombar.OnTabSelectedListener;

final class TabSelectListener implements OnTabSelectedListener {

	private final LandingActivity activity;

	private TabSelectListener(LandingActivity activity) {
		this.activity = activity;
	}

	public static OnTabSelectedListener create(LandingActivity activity){
		return  new TabSelectListener(activity);
	}

	@Override
	public void onTabSelected(int index) {
		activity.onBottomTabSelected(index);
	}

}
