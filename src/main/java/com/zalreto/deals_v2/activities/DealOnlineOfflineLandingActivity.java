/*
 * Shows a DealOnlineOfflineLandingFragment, built from the "key" intent extra, in the
 * deal_detail_container of the detail layout. A fragment already found in that container is
 * reused; otherwise a new one is added. The support fragment manager is kept in a public field.
 */
package com.zalreto.deals_v2.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.deals_v2.fragments.DealOnlineOfflineLandingFragment;
import com.zalreto.directtalk.R;

public class DealOnlineOfflineLandingActivity extends BaseActivity {

	private DealOnlineOfflineLandingFragment landingFragment;

	private String key;

	public FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_deal_detail);

		// This is null when the intent has no "key" extra, and it is passed to newInstance as it
		// is.
		key = getIntent().getStringExtra("key");

		fragmentManager = getSupportFragmentManager();

		landingFragment = (DealOnlineOfflineLandingFragment) fragmentManager.findFragmentById(R.id.deal_detail_container);

		if (landingFragment == null) {
			landingFragment = DealOnlineOfflineLandingFragment.newInstance(key);
			fragmentManager.beginTransaction().add(R.id.deal_detail_container, landingFragment).commitAllowingStateLoss();
		}
	}
}
