/*
 * Shows the about-us screen by placing an AboutUsFragment in the window's content container.
 */
package com.zalreto.activity.init;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalreto.AppResources;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.components.fragments.AboutUsFragment;

public class AboutUsActivity extends AppBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.tz_about_us_activity_layout);
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		Fragment fragmentById = supportFragmentManager.findFragmentById(android.R.id.content);
		// After recreation the fragment manager has already restored the fragment, so adding one
		// only when none is found avoids a second copy stacked on top. commitAllowingStateLoss
		// lets the add go through even after state has been saved.
		if (fragmentById == null) {
			AboutUsFragment mAboutUsFragment = new AboutUsFragment();
			supportFragmentManager.beginTransaction().add(android.R.id.content, mAboutUsFragment).commitAllowingStateLoss();
		}

	}

}
