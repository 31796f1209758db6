/*
 * Holds the label text and icon drawable for one share target; both are set once in the
 * package-private constructor, and ShareAppAdapter reads them through the getters.
 */
package com.zalreto.activity.user.share;

import android.graphics.drawable.Drawable;

public class ShareItem {
	private CharSequence text;
	private Drawable icon;

	ShareItem(CharSequence text, Drawable icon) {
		this.text = text;
		this.icon = icon;
	}

	public Drawable getIcon() {
		return this.icon;
	}

	public CharSequence getText() {
		return this.text;
	}

}
