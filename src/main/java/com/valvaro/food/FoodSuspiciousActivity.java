/*
 * Shows a suspicious-activity dialog for the food coupon listing and closes this activity as soon
 * as the dialog reports a dismissal.
 */
package com.valvaro.food;

import android.os.Bundle;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.view.dialog.SuspiciousActivityDialog;

public class FoodSuspiciousActivity extends AppBaseActivity {
    private String tag = FoodSuspiciousActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_food_suspicious);

        SuspiciousActivityDialog dialog = SuspiciousActivityDialog.newInstance("food", "couponListing_food");
        dialog.show(getSupportFragmentManager(), tag);
        // Finishing on dismiss means this activity exists only to host the dialog.
        dialog.dismissEvents.subscribe(result -> finish());

    }
}
