/*
 * Pages through gallery images with one HotelPhotoFragment per image, built from the image, the
 * shared URL meta and the @PriceRange source value. FragmentStatePagerAdapter keeps only nearby
 * fragments alive and saves the state of the others.
 */
package com.valvaro.hotels.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalreto.utilities.StringUtils;
import com.valvaro.hotels.constants2.PriceRange;
import com.valvaro.hotels.fragments.HotelPhotoFragment;
import com.valvaro.hotels.models.HotelGalleryImageData;
import com.valvaro.hotels.models.HotelImageUrlMeta;

import java.util.List;

public class PhotoPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private List<HotelGalleryImageData> items;
    private HotelImageUrlMeta imageMeta;
    private int sourceType;

    public PhotoPagerAdapter(FragmentManager fragmentManager, List<HotelGalleryImageData> list, HotelImageUrlMeta hotelImageUrlMeta, @PriceRange int i) {
        super(fragmentManager);
        this.items = list;
        this.imageMeta = hotelImageUrlMeta;
        this.sourceType = i;
    }

    public Fragment getItem(int i) {
        // A position at or past the end yields no fragment; with 5 images, position 5 returns
        // null.
        if (i < this.items.size()) {
            return HotelPhotoFragment.newInstance(this.items.get(i), this.imageMeta, this.sourceType);
        }
        return null;
    }

    public int getCount() {
        // An empty list counts as zero pages.
        return StringUtils.isEmptyList(this.items) ? 0 : this.items.size();
    }

    // POSITION_NONE: pages are recreated whenever the data set changes.
    public int getItemPosition(Object obj) {
        return -2;
    }
}
