/*
 * Classifies each app bar offset as fully expanded (offset 0), fully collapsed (offset magnitude
 * at least the total scroll range) or in between. It calls the subclass's onStateChanged only when
 * that class differs from the last one reported. Both states start IDLE, so the first callback
 * comes when the bar reaches either end.
 */
package com.valvaro.news;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

	private AppBarState lastState = AppBarState.IDLE;
	private AppBarState currentState = AppBarState.IDLE;

	@Override
	public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
		if (offset == 0) {
			currentState = AppBarState.EXPANDED;
		} else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
			currentState = AppBarState.COLLAPSED;
		} else {
			currentState = AppBarState.IDLE;
		}

		if (lastState != currentState) {
			onStateChanged(appBarLayout, currentState);
			lastState = currentState;
		}
	}

	public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState newState);

	public static enum AppBarState {
		EXPANDED, COLLAPSED, IDLE
	}

}
