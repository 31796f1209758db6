/*
 * Feeds a two-tab coupon pager with fixed tab titles and creates a new coupon fragment whenever
 * the pager asks for a page.
 */
package com.valvaro.food.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valvaro.food.fragments.FoodGarmeFenCouponFragment;
import com.valvaro.food.fragments.FoodZomatoCouponFragment;

public class CouponPagerAdapter  extends android.support.v4.app.FragmentPagerAdapter {
    /**
     * Must stay equal to the length of tabTitles, because getPageTitle indexes that array directly
     * with the page position.
     */
    private static final int PAGE_COUNT = 2;
    private String tabTitles[] = new String[] {"Brightpay", "Zomato"};


    public CouponPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 and any position other than 1 get the first coupon fragment type; only
        // position 1 gets the second.
        if (position == 0) {
            return new FoodGarmeFenCouponFragment();
        } else if (position == 1) {
            return new FoodZomatoCouponFragment();
        } else {
            return new FoodGarmeFenCouponFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
