package com.valvaro.deals_v2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;

import app.res.main.R;
import com.zalreto.Preferences;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.valvaro.deals_v2.fragments.DealPurchasedOffersFragment;

import modularity.web.WebFeedActivity;

/**
 * Lists the purchased offers, with a FAQ menu action.
 */
public class DealPurchasedOffersActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_deal_detail);

        FragmentManager fragmentManager = getSupportFragmentManager();
        DealPurchasedOffersFragment fragment = (DealPurchasedOffersFragment) fragmentManager.findFragmentById(R.id.deal_detail_container);
        if (fragment == null) {
            fragment = DealPurchasedOffersFragment.newInstance(getIntent() != null ? getIntent().getExtras() : null);
            fragmentManager.beginTransaction().add(R.id.deal_detail_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.transaction_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With customer support enabled the FAQ opens the support landing; otherwise the web FAQ.
        if (item.getItemId() == R.id.action_faq) {
            if (Preferences.getInstance().getBoolean("isCustomerSupportEnabled", false)) {
                DeepLinkRouter.resolveUrlIntent(DeepLinkRouter.BASE_URL + "/customersupport/landing?orderType=31").performAction(this);
            } else {
                Intent faqIntent = new Intent(this, WebFeedActivity.class);
                faqIntent.putExtra(WebFeedActivity.URL_KEY, getString(R.string.help_support_faq_url));
                faqIntent.putExtra(WebFeedActivity.TITLE_KEY, getString(R.string.raise_recharge_title));
                startActivity(faqIntent);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
