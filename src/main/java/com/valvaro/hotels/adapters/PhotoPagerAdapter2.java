/*
 * Supplies the pages of a photo pager. Each page is a HotelPhotoGridFragment built from the same
 * image metadata, hotel name and detail data, differing only in the last argument, while titles
 * sets both the page count and the page titles.
 */
package com.valvaro.hotels.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valvaro.hotels.dialogs.HotelPhotoGridFragment;
import com.valvaro.hotels.models.HotelImageUrlMeta;
import com.valvaro.hotels.mvp.model.HotelDetailData;

public class PhotoPagerAdapter2 extends android.support.v4.app.FragmentPagerAdapter {

    private HotelImageUrlMeta imageMeta;

    private String hotelName;

    private HotelDetailData detailData;

    private String[] titles;

    public PhotoPagerAdapter2(FragmentManager fm, String[] titles, HotelImageUrlMeta imageMeta,
                              HotelDetailData detailData, String hotelName) {
        super(fm);
        this.imageMeta = imageMeta;
        this.hotelName = hotelName;
        this.detailData = detailData;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Position 1 passes 2 and every other position passes 1, so if titles held more than two
        // entries, pages past 1 would repeat the first grid.
        switch (position) {
            case 1:
                fragment = HotelPhotoGridFragment.newInstance(imageMeta, hotelName, detailData, 2);
                break;

            case 0:
            default:
                fragment = HotelPhotoGridFragment.newInstance(imageMeta, hotelName, detailData, 1);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // getPageTitle indexes the same array, so the page count and the titles stay in step.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
