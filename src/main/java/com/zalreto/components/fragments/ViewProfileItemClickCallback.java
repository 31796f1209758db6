/*
 * Item-click listener for a LinearListView that forwards the parent, the clicked view, the
 * position and the id unchanged to the view-profile fragment's onItemClick.
 */
package com.zalreto.components.fragments;

import android.view.View;

import com.linearlistview.LinearListView;

final class ViewProfileItemClickCallback implements LinearListView.OnItemClickListener {
	private final ViewProfileFragment fragment;
	
	private ViewProfileItemClickCallback(ViewProfileFragment fragment) {
		this.fragment = fragment;
	}
	
	public static LinearListView.OnItemClickListener create(ViewProfileFragment fragment) {
		return new ViewProfileItemClickCallback(fragment);
	}

	@Override
	public void onItemClick(LinearListView parent, View view, int position, long id) {
		// Nothing is filtered here, so every click reaches the fragment.
		fragment.onItemClick(parent, view, position, id);
	}
}
