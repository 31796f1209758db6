/*
 * Hosts the cancellation fragment for one e-ticket, whose id must arrive under "bus_e_ticket_id"
 * in the launching intent's extras; without that key the screen closes at once.
 */
package com.valvaro.bus.activities;

import android.os.Bundle;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.bus.R;
import com.valvaro.bus.mvp.fragment.BusCancellationFragment;

public class BusCancellationActivity extends AppBaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_bus_cancellation);

        Bundle data = getIntent().getExtras();

        if (data != null && data.containsKey("bus_e_ticket_id")) {

            BusCancellationFragment busCancellationFragment = BusCancellationFragment.newInstance(data.getString("bus_e_ticket_id"));

            // setArguments replaces any arguments newInstance stored with the whole extras bundle,
            // so the fragment sees every extra.
            busCancellationFragment.setArguments(data);

            // After recreation the fragment manager restores the fragment it already holds, so
            // adding another here would stack a duplicate.
            if (savedInstanceState == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.tz_fl_eticket_cancellation_fragment_container, busCancellationFragment)
                        .commitAllowingStateLoss();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        finish();
    }

}
