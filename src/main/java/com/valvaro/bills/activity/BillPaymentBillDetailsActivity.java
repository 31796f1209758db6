package com.valvaro.bills.activity;

import android.os.Bundle;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.directtalk.R;
import com.valvaro.bills.fragment.BillPaymentBillDetailsFragment;

/**
 * Shows one bill, loaded by the "bill_id" of the intent.
 */
public class BillPaymentBillDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_bill_payment_container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.bill_payment_fragment_container,
                            BillPaymentBillDetailsFragment.newInstanceFromId(getIntent().getStringExtra("bill_id")))
                    .commitAllowingStateLoss();
        }
    }
}
