/*
 * Shows the purchased-offers fragment and adds a menu with an FAQ action. The fragment is added
 * only when its container is empty. Choosing FAQ opens a customer-support deep link when the
 * isCustomerSupportEnabled preference is true; otherwise it opens WebFeedActivity with an FAQ URL
 * built from a fixed host and a string resource.
 */
package com.zalreto.deals_v2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.zalreto.Preferences;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.deals_v2.fragments.DealPurchasedOffersFragment;
import com.zalreto.directtalk.R;
import com.zalreto.newfeed.WebFeedActivity;

public class DealPurchasedOffersActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_detail);

		FragmentManager fm = getSupportFragmentManager();

		DealPurchasedOffersFragment fragment = (DealPurchasedOffersFragment) fm.findFragmentById(R.id.deal_detail_container);
		if (fragment == null) {
			fragment = DealPurchasedOffersFragment.newInstance();
			fm.beginTransaction().add(R.id.deal_detail_container, fragment).commitAllowingStateLoss();
		}
	}

	/**
	 * Inflates transaction_menu. Returning true makes the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.transaction_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only action_faq is handled here and reported as consumed. Every other item goes to the
		// superclass.
		if (item.getItemId() == R.id.action_faq) {
			// The preference defaults to false, so when it is unset the web FAQ page opens.
			if (Preferences.getInstance().getBoolean("isCustomerSupportEnabled", false)) {
				DeepLinkRouter.fromUrl("dealsapp://dealsapp.example/customersupport/landing?orderType=31").open(this);
			} else {
				Intent faqIntent = new Intent(DealPurchasedOffersActivity.this, WebFeedActivity.class);
				faqIntent.putExtra("url", "https://www.dealsapp.example" + getResources().getString(R.string.help_support_faq_url));
				faqIntent.putExtra("title", getString(R.string.raise_recharge_title));
				startActivity(faqIntent);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
