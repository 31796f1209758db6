/*
 * Touch listener that never consumes events.
 */
package com.library.zomato.ordering.order;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
	final AddUserAddressFragment fragment;

	NoOpTouchListener(AddUserAddressFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
