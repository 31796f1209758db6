/*
 * Adds a no-bills-due fragment on first creation only, and only when the intent carries a
 * bill_fetch_response extra. That extra is unwrapped with Parceler and passed to the fragment.
 */
package com.zalreto.billpayment.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.billpayment.fragment.BillPaymentNoBillsDueFragment;
import com.zalreto.directtalk.R;

import org.parceler.Parcels;

/**
 * Shows the no-bills-due screen for the bill fetch response passed in the intent.
 */

public class BillPaymentNoBillsDueActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_bill_due);

        // The savedInstanceState check stops a recreated activity from adding a second fragment
        // over the one the fragment manager restores; without the extra the container stays empty.
        if (savedInstanceState == null && getIntent() != null && getIntent().hasExtra("bill_fetch_response")) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            BillPaymentNoBillsDueFragment nobillDueFragment = BillPaymentNoBillsDueFragment.newInstance(Parcels
                    .unwrap(getIntent().getParcelableExtra("bill_fetch_response")));
            fragmentManager.beginTransaction().add(R.id.fragment_container, nobillDueFragment).commitAllowingStateLoss();
        }
    }

}
