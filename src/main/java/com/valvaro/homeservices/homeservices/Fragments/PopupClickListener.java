/*
 * Click listener that routes a click to the list fragment's popupViewAllClick. It passes along the
 * PopupWindow it captured at creation and the clicked view, so the fragment acts on that exact
 * popup instance.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.view.View;
import android.widget.PopupWindow;

final class PopupClickListener implements View.OnClickListener {

	private final HomeServicesListFragment fragment;
	private final PopupWindow popupWindow;

	private PopupClickListener(HomeServicesListFragment fragment, PopupWindow popupWindow) {
		this.fragment = fragment;
		this.popupWindow = popupWindow;
	}

	public static View.OnClickListener create(HomeServicesListFragment fragment, PopupWindow popupWindow) {
		return new PopupClickListener(fragment, popupWindow);
	}

	@Override
	public void onClick(View v) {
		fragment.popupViewAllClick(popupWindow, v);
	}

}
