/*
 * Shows two coupon pages in a ViewPager, paired with a TabLayout whose tabs each get a custom view
 * with a title and an icon. onCreate wires the adapter, pager and tabs, then applies the page
 * requested by the launching intent. Only after that does it register itself as page listener, so
 * each later page selection sends an analytics event in the food category.
 */
package com.zalreto.activity.food;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.food.adapter.FoodCouponPagerAdapter;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.view.TextView;

public class FoodCouponActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener{

	/**
	 * Intent extra holding the page index to open. A missing extra or 0 leaves the first page
	 * showing.
	 */
	static final public String EXTRA_CURRENT_ITEM = "currentItem";

	private FoodCouponPagerAdapter adapter;
	private ViewPager viewPager;
	private TabLayout tabLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zomato_coupon);
		adapter = new FoodCouponPagerAdapter(getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.coupon_pager);
		viewPager.setAdapter(adapter);
		tabLayout = (TabLayout)findViewById(R.id.tablayout);
		// Creates one tab per adapter page, which setupTabs relies on when it calls getTabAt.
		tabLayout.setupWithViewPager(viewPager);
		setupTabs();
		restoreCurrentItem();
		// Registered after restoreCurrentItem, so jumping to the requested page does not itself
		// send an analytics event.
		viewPager.addOnPageChangeListener(this);
	}

	private void restoreCurrentItem() {
		if (getIntent().getExtras() != null) {
			int currentItem = getIntent().getExtras().getInt(EXTRA_CURRENT_ITEM, -1);
			// -1 (extra absent) and 0 (already shown) need no move. A value of 1, for example,
			// opens the second page.
			if (currentItem > 0) {
				viewPager.setCurrentItem(currentItem);
			}
		}
	}

	private void setupTabs(){
		// Both arrays are indexed by tab position up to adapter.getCount(), so each needs at least
		// that many entries.
		String[] titles = { "Snackly", "Zomato"};
		int[] icons = {R.drawable.food_garmefen_tab_logo, R.drawable.food_zomato_tab_logo};
		for (int i = 0; i < adapter.getCount(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.food_coupon_customtab, null);
			tabLayout.getTabAt(i).setCustomView(view);
			((TextView)view.findViewById(R.id.tv_food_coupon_tab)).setText(titles[i]);
			((ImageView)view.findViewById(R.id.iv_food_coupon_tab)).setImageResource(icons[i]);
		}
	}

	@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override public void onPageSelected(int position) {
		// Page 0 sends an event with one label, and every other page sends one with a different
		// label.
		if(position == 0)
		{
			Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(this);
			builder.setCategory("food").setLabel(R.string.food_zomato_coupon_hc);
			Analytics.track(builder);
		} else {
			Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(this);
			builder.setCategory("food").setLabel(R.string.food_zomato_coupon_zomato);
			Analytics.track(builder);
		}
	}

	@Override public void onPageScrollStateChanged(int state) {

	}
}
