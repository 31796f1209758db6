package com.library.zomato.ordering.order;

import android.view.View;

import com.library.zomato.ordering.utils.OrderUtils;

class ViewCheckClickListener implements View.OnClickListener{
	final PhoneVerificationFragment fragment;

	ViewCheckClickListener(PhoneVerificationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// nothing is done when there is no access token
		if (!OrderUtils.hasAccessToken(fragment.activity)) {
		}
	}
}
