/*
 * Hosts a DealDetailFragment for the offer ID taken from the launching intent's "offer_id" extra.
 * It adds the fragment to deal_detail_container only when that container is empty, so a recreated
 * activity keeps the fragment already restored there instead of adding a second one.
 */
package com.zalreto.deals_v2.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.deals_v2.fragments.DealDetailFragment;
import com.zalreto.directtalk.R;

public class DealDetailActivity extends BaseActivity {

	private DealDetailFragment dealDetailFragment;
	private String offerId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_detail);

		FragmentManager fm = getSupportFragmentManager();
		offerId = getIntent().getStringExtra("offer_id");
		dealDetailFragment = (DealDetailFragment) fm.findFragmentById(R.id.deal_detail_container);
		// The offer ID goes into a fresh bundle that replaces the fragment's arguments, so
		// "offer_id" is the only argument the fragment receives.
		if (dealDetailFragment == null) {
			dealDetailFragment = DealDetailFragment.newInstance(offerId);
			Bundle bundle = new Bundle();
			bundle.putString("offer_id", offerId);
			dealDetailFragment.setArguments(bundle);
			fm.beginTransaction().add(R.id.deal_detail_container, dealDetailFragment).commitAllowingStateLoss();
		}
	}
}
