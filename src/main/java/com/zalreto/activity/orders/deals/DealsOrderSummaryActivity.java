/*
 * Hosts the order summary that both payment outcomes lead to, and decides where back navigation
 * goes. readIntentExtras runs right after the base onCreate and sets redirectToDealsLanding, which
 * handleBack then reads. showOrderDetails puts the details fragment into its container, adding it
 * on the first call and replacing it later.
 */
package com.zalreto.activity.orders.deals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.user.UserBaseActivity;
import com.zalreto.directtalk.R;
import com.zalreto.landing.LandingActivity;

public class DealsOrderSummaryActivity extends UserBaseActivity {

    private boolean redirectToDealsLanding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        // An absent extra leaves the flag false, so back goes to the landing screen by default.
        if (intent != null && intent.hasExtra("redirect_to_deals_landing")) {
            redirectToDealsLanding = intent.getBooleanExtra("redirect_to_deals_landing", false);
        }
    }

    @Override
    public void handleBack() {
        // True keeps the normal back stack. False brings LandingActivity to the top, clearing the
        // activities above it, opens tab index 3 and finishes this screen.
        if (redirectToDealsLanding) {
            super.onBackPressed();
        } else {
            Intent i = new Intent(this, LandingActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("tab_index", 3);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void showOrderDetails(long orderId) {
        FragmentManager fm = getSupportFragmentManager();
        DealOrderDetailsFragment dof = DealOrderDetailsFragment.newInstance(orderId, orderVertical, orderSource, orderExtras);
        if (fm.findFragmentById(R.id.order_detail_frag) == null) {
            fm.beginTransaction().add(R.id.order_detail_frag,dof).commit();
        }else{
            fm.beginTransaction().replace(R.id.order_detail_frag,dof).commit();
        }
    }

    /**
     * The system back key goes through handleBack, so it follows the same redirect rule.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

}
