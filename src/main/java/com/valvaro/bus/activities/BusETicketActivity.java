/*
 * Hosts the e-ticket landing fragment for the ticket id passed in the intent. The fragment is
 * loaded on a first create and again for each new intent, while a recreated activity keeps the
 * fragment that was restored.
 */
package com.valvaro.bus.activities;

import android.content.Intent;
import android.os.Bundle;

import com.zalreto.activity.base.AppBaseActivity;
import com.valvaro.bus.R;
import com.valvaro.bus.mvp.fragment.BusETicketLandingFragment;

public class BusETicketActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_bus_eticket);
        if (savedInstanceState == null) {
            loadTicketFragment();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one so that loadTicketFragment reads its extras.
        setIntent(intent);
        loadTicketFragment();
    }


    private void loadTicketFragment() {
        Bundle bundle = getIntent().getExtras();
        // Without a ticket id nothing is loaded; with one, all intent extras also become the
        // fragment's arguments, and the commit does not throw if state was already saved.
        if (bundle != null && bundle.containsKey("bus_e_ticket_id")) {
            BusETicketLandingFragment city = BusETicketLandingFragment.newInstance(bundle.getString("bus_e_ticket_id"));
            city.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.tz_fl_eticket_fragment_container, city).commitAllowingStateLoss();
        }
    }

}
