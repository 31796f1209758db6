/*
 * Hosts the retry-or-exit options screen in a window anchored to the bottom. It passes the
 * "order_data" extra from the launching intent into the options fragment. On back press it returns
 * that same order data with RESULT_OK and finishes.
 */
package com.valvaro.core_payments.payments_v2.retryexit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.payments_v2.retryexit.fragment.RetryExitOptionsFragment;

public class RetryExitActivity extends AppBaseActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_retry_exit_activity);
        getWindow().setGravity(Gravity.BOTTOM);
        showFragment();
    }

    private void showFragment() {
        final Bundle b = new Bundle();
        b.putSerializable("order_data",
                getIntent().getSerializableExtra("order_data"));
        final RetryExitOptionsFragment fragment = RetryExitOptionsFragment.newInstance();
        fragment.setArguments(b);
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Adds the fragment when the container is empty. Otherwise, for instance after recreation
        // when the fragment manager has restored the earlier fragment, the new instance replaces
        // it.
        if (supportFragmentManager.findFragmentById(R.id.tz_retry_exit_page_frag_container) == null) {
            // commitAllowingStateLoss lets the transaction run even after state was saved, at the
            // cost that it may be lost on a later restore.
            supportFragmentManager.beginTransaction().add(R.id.tz_retry_exit_page_frag_container, fragment).commitAllowingStateLoss();
        }
        else {
            supportFragmentManager.beginTransaction().replace(R.id.tz_retry_exit_page_frag_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is reported as RESULT_OK, not RESULT_CANCELED, with the original order data
        // unchanged.
        setResult(RESULT_OK, new Intent()
                .putExtra("order_data",
                        getIntent().getSerializableExtra("order_data")));
        finish();
    }
}
