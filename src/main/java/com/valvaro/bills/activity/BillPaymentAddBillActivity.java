package com.valvaro.bills.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.directtalk.R;
import com.valvaro.bills.fragment.BillPaymentAddBillFragment;

/**
 * Adds a bill for one biller: hosts {@link BillPaymentAddBillFragment} with the company id, header
 * and search hint of the intent, and the Airtel account id when one is given.
 */
public class BillPaymentAddBillActivity extends BaseActivity {

    private static final String FRAGMENT_TAG = "billpayment_add_bill_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_bill_payment_container);
        if (savedInstanceState == null) {
            showAddBill(getIntent());
        }
    }

    /** Opened again (single top) for another biller: the form is replaced. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showAddBill(intent);
    }

    private void showAddBill(Intent intent) {
        BillPaymentAddBillFragment fragment = BillPaymentAddBillFragment.newInstance(intent.getStringExtra("company_id"),
                intent.getStringExtra("header_text"), intent.getStringExtra("biller_search_hint"));
        if (intent.hasExtra("airtel_account_id")) {
            fragment.setAirtelAccountId(intent.getStringExtra("airtel_account_id"));
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.bill_payment_fragment_container, fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }
}
