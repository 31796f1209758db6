package com.valvaro.deals_v2.activities;

import android.os.Bundle;
import android.view.View;

import app.res.main.R;
import com.zalreto.activity.base.AppBaseActivity;

/**
 * Tells that the payment of a deal order failed; closing returns to the screen before it.
 */
public class DealsOrderPaymentFailedActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_deals_order_payment_failed);
        findViewById(R.id.payment_failed_close).setOnClickListener(DealsOrderPaymentFailedCloseListener.create(this));
    }

    static void onCloseListener(DealsOrderPaymentFailedActivity activity, View view) {
        activity.finish();
    }
}
