/*
 * Forces the soft keyboard open on the verification fragment's phone number field, using
 * SHOW_FORCED so it opens without an explicit user request.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable3 implements Runnable{
	final PhoneVerificationFragment fragment;

	ShowKeyboardRunnable3(PhoneVerificationFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void run() {
		((InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(fragment.phoneNumberField, InputMethodManager.SHOW_FORCED);

	}
}
