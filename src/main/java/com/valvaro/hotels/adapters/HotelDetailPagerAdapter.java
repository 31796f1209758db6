/*
 * Supplies the pages of a hotel detail screen to a fragment pager. The page count and page titles
 * come from the titles list. Page 1 is the reviews fragment, and every other page is the summary
 * fragment built from the hotel key, detail data, search request and deals flag. Each fragment
 * that getItem creates is also appended to a list, which getFragment reads by index.
 */
package com.valvaro.hotels.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.valvaro.hotels.mvp.fragment.HotelDetailReviewFragment;
import com.valvaro.hotels.mvp.fragment.HotelDetailSummaryFragment;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.valvaro.hotels.mvp.model.HotelReviewsTabData;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailPagerAdapter extends FragmentPagerAdapter {

    /**
     * Its size is the page count. For example, two titles give a summary at 0 and reviews at 1,
     * and a third title would add another summary page at 2.
     */
    private final List<String> titles;
    private final HotelDetailData detail;
    private final HotelListingSearchRequest searchRequest;
    private final boolean showDeals;
    private List<Fragment> fragments;
    private final String hotelKey;

    public HotelDetailPagerAdapter(FragmentManager fm, List<String> titles,
                                   HotelDetailData detail, HotelListingSearchRequest searchRequest, boolean showDeals,
                                   String hotelKey) {
        super(fm);
        this.titles = titles;
        this.detail = detail;
        this.searchRequest = searchRequest;
        this.showDeals = showDeals;
        fragments = new ArrayList<>();
        this.hotelKey = hotelKey;
    }


    @Override
    public Fragment getItem(int position) {
        BaseMvpLceFragment fragment;
        switch (position) {
            case 1:
                HotelReviewsTabData reviewData = detail.reviewsTabData;
                // When the review tab data is missing, null review data is passed on rather than
                // the page being skipped.
                fragment = HotelDetailReviewFragment.newInstance(reviewData == null ? null : reviewData.data, detail.hotelId);
                fragments.add(fragment);
                break;

            default:
                fragment = HotelDetailSummaryFragment.newInstance(hotelKey, detail, searchRequest, showDeals);
                fragments.add(fragment);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Indexes the list in the order in which getItem created fragments. It throws if no fragment
     * has been created at that index yet.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

}
