/*
 * Shows the user's flight bookings on a screen with a toolbar and a tab strip backed by a
 * ViewPager, opening on the tab that the launching intent asks for. onCreate reads the intent
 * extras first, so selectedTab and screenName are known before the layout is inflated. It then
 * finds the views, configures the toolbar and builds the tab mapping, which in turn builds the
 * pager. The tab extra is a 1-based number that tabIndexMap turns into a 0-based page index, and
 * numbers it does not know fall back to the first page.
 */
package com.valvaro.flightsv2.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.AppUtils;
import com.valvaro.flightsv2.adapter.BookingsPagerAdapter;

import flights.config.R;

import java.util.HashMap;
import java.util.Map;

public class FlightsBookingsActivity extends AppBaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Map<Integer, Integer> tabIndexMap;
    private BookingsPagerAdapter pagerAdapter;
    /**
     * 1-based tab number taken from the "flights_booking_tab" extra; it stays 1 when the extra is
     * absent.
     */
    private int selectedTab = 1;
    private final String className = FlightsBookingsActivity.class.getSimpleName();
    private String screenName;
    private Toolbar toolbar;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so that setupViewPager later sees the
        // requested tab and the screenName it passes to the adapter.
        parseIntent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_flights_bookings);
        findViews();
        setupToolbar();
        setupTabMapping();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that parseIntent reads the new extras rather than those
        // from the first launch.
        setIntent(intent);
        parseIntent();
    }

    private void parseIntent() {
        // Without extras, the default tab 1 and a null screenName remain in place.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("flights_booking_tab")) {
                selectedTab = getIntent().getExtras().getInt("flights_booking_tab");
            }
            if (bundle.containsKey("screen_name")) {
                screenName = getIntent().getExtras().getString("screen_name");
            }
        }
    }

    private void findViews() {
        tabLayout = (TabLayout) findViewById(R.id.tz_flights_booking_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.tz_flights_bookings_view_pager);
        toolbar = (Toolbar) findViewById(R.id.toolbar_main);
    }


    private void setupToolbar() {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.tz_flights_upcoming_booking_title));
            AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(10f);
            }
        }
    }

    /**
     * Keys are the tab numbers that callers pass (1 to 3) and values are pager positions (0 to 2);
     * the map must be filled before setupViewPager reads it.
     */
    private void setupTabMapping() {
        tabIndexMap = new HashMap<>();
        tabIndexMap.put(1, 0);
        tabIndexMap.put(2, 1);
        tabIndexMap.put(3, 2);
        setupViewPager();
    }

    private void setupViewPager() {
        viewPager.setAdapter(new BookingsPagerAdapter(getSupportFragmentManager(), screenName));
        // A limit of 2 keeps both neighbours of the current page alive, so with three pages all of
        // them stay loaded.
        viewPager.setOffscreenPageLimit(2);
        // For example, selectedTab 3 maps to page 2, while a value such as 0 or 7 is not a key and
        // the pager opens on page 0.
        if (tabIndexMap.containsKey(selectedTab)) {
            viewPager.setCurrentItem(tabIndexMap.get(selectedTab));
        } else {
            viewPager.setCurrentItem(tabIndexMap.get(1));
        }
        // Runs after the adapter is set and the page is chosen, so the TabLayout builds its tabs
        // from the adapter's page titles and marks the page that is already current.
        tabLayout.setupWithViewPager(viewPager);
    }
}
