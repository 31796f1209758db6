/*
 * Starts phone verification on submit by passing the field text and the country id, both as
 * strings, to a VerifyPhoneTask on the thread pool. Empty or whitespace-only input is ignored, but
 * non-blank input is sent untrimmed.
 */
package com.library.zomato.ordering.order;

import android.os.AsyncTask;
import android.view.View;

class PhoneSubmitClickListener implements View.OnClickListener{
	final PhoneVerificationFragment fragment;

	PhoneSubmitClickListener(PhoneVerificationFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onClick(View v) {
		if (fragment.phoneNumberField.getText() != null && fragment.phoneNumberField.getText().toString().trim().length() > 0) {
			(new VerifyPhoneTask(fragment)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, fragment.phoneNumberField.getText().toString(), String.valueOf(fragment.countryId));
		}
	}
}
