/*
 * Extends the shared web feed screen with a fixed voucher-detail title and an FAQ menu item that
 * opens the customer support landing deep link through DeepLinkRouter. onCreate reads the name
 * extra into dealName.
 */
package com.valvaro.deals.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.zalreto.activity.deeplink.DeepLinkRouter;
import deals.config.R;

import modularity.web.WebFeedActivity;

public class DealPartnerWebviewActivity extends WebFeedActivity {

    public static final String NAME_EXTRA = "name";

    private String dealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(getString(R.string.tz_voucher_detail));
        dealName = getIntent().getStringExtra(NAME_EXTRA);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The parent handles the item first, and true is returned for every item.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_deal_faq) {
            DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport/landing?orderType=31").performAction(DealPartnerWebviewActivity.this);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tz_menu_little_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
