package com.valvaro.bills.activity;

import android.os.Bundle;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.directtalk.R;
import com.valvaro.bills.fragment.BillPaymentNoBillsDueFragment;

import org.parceler.Parcels;

/**
 * Shows that no bill is due for the bill fetch response passed in the intent
 * ("bill_fetch_response", parcelled).
 */
public class BillPaymentNoBillsDueActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_bill_due);
        if (savedInstanceState == null && getIntent().hasExtra("bill_fetch_response")) {
            BillPaymentNoBillsDueFragment fragment = BillPaymentNoBillsDueFragment.newInstance(
                    Parcels.unwrap(getIntent().getParcelableExtra("bill_fetch_response")));
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
        }
    }
}
