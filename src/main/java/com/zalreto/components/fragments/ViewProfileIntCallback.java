/*
 * RxJava action that forwards each Integer item, together with a position fixed at creation, to
 * the fragment's onIntResult.
 */
package com.zalreto.components.fragments;

final class ViewProfileIntCallback implements rx.functions.Action1 {
	private final ViewProfileFragment fragment;
	/**
	 * Captured once, so every emission reports the same position.
	 */
	private final int position;
	
	private ViewProfileIntCallback(ViewProfileFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}
	
	public static rx.functions.Action1 create(ViewProfileFragment fragment, int position) {
		return new ViewProfileIntCallback(fragment, position);
	}

	@Override
	public void call(Object o) {
		fragment.onIntResult(position, (Integer) o);
	}
}
