/*
 * Shows a suspicious-activity dialog for the food coupon listing over a static screen, and closes
 * the activity as soon as the dialog's subject emits.
 */
package com.zalreto.activity.food;

import android.os.Bundle;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.directtalk.R;
import com.zalreto.view.dialog.SuspiciousActivityDialog;

public class FoodSuspiciousActivity extends BaseActivity {
	private String tag = FoodSuspiciousActivity.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_food_suspicious);

		SuspiciousActivityDialog dialog = SuspiciousActivityDialog.newInstance("food", "couponListing_food");
		dialog.show(getSupportFragmentManager(), tag);
		// Any emitted value, true or false, ends the activity.
		dialog.subject.subscribe(this::finishOnResult);
	}

	private void finishOnResult(Boolean result) {
		finish();
	}

}
