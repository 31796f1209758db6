/*
 * Shows the food coupon pages in a ViewPager tied to a TabLayout, with a custom icon-and-label
 * view for each tab. onCreate connects the pager and the tabs, decorates the tabs, and jumps to
 * any page requested through the EXTRA_CURRENT_ITEM extra. Only after that does it register itself
 * as page listener, so each page the user selects afterwards sends one click analytics event.
 */
package com.valvaro.food;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.food.adapter.CouponPagerAdapter;

public class FoodCouponActivity extends AppBaseActivity implements ViewPager.OnPageChangeListener {

    public static final String EXTRA_CURRENT_ITEM = "currentItem";
    private ViewPager pager;
    private CouponPagerAdapter pagerAdapter;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_zomato_coupon);
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());

        pager = (ViewPager) findViewById(R.id.coupon_pager);
        pager.setAdapter(pagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // setupWithViewPager creates the tabs from the adapter, so setupTabs must run after it or
        // getTabAt would have no tab to decorate.
        tabLayout.setupWithViewPager(pager);
        setupTabs();
        selectRequestedTab();
        // Registering after selectRequestedTab keeps the programmatic jump from firing
        // onPageSelected and sending an analytics event.
        pager.addOnPageChangeListener(this);
    }

    private void selectRequestedTab() {
        if (getIntent().getExtras() != null) {
            int selectedPage = getIntent().getExtras().getInt(EXTRA_CURRENT_ITEM, -1);
            // Page 0 is already shown and -1 marks a missing extra, so only positive values move
            // the pager; for example, 1 opens the second page.
            if (selectedPage > 0) {
                pager.setCurrentItem(selectedPage);
            }
        }
    }

    private void setupTabs() {
        String[] tabs = new String[]{"Homefeast", "Zomato"};
        int[] drawables = new int[]{R.drawable.tz_food_garmefen_tab_logo, R.drawable.tz_food_zomato_tab_logo};
        View customTabLayout;

        // Labels and icons come from fixed two-entry arrays indexed by tab position, so the
        // adapter must report at most two pages.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            customTabLayout = LayoutInflater.from(this).inflate(R.layout.tz_food_coupon_customtab, null);
            tabLayout.getTabAt(i).setCustomView(customTabLayout);
            ((TextView) customTabLayout.findViewById(R.id.tv_food_coupon_tab)).setText(tabs[i]);
            ((ImageView) customTabLayout.findViewById(R.id.iv_food_coupon_tab)).setImageResource(drawables[i]);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 reports the tz_food_zomato_coupon_hc description, and any other position
        // reports tz_food_zomato_coupon_zomato.
        if (position == 0) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);
            builder.setEventCategory("food").setEventDescFromResource(R.string.tz_food_zomato_coupon_hc);
            ClickEvents.sendBasicClick(builder);
        } else {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(this);
            builder.setEventCategory("food").setEventDescFromResource(R.string.tz_food_zomato_coupon_zomato);
            ClickEvents.sendBasicClick(builder);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
