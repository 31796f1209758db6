/*
 * Supplies one HotelBookingsFragment page for each booking metadata entry, built from that entry
 * and the shared image URL metadata. The page count and the tab titles come from the same list, so
 * each position maps to the same entry in all three methods.
 */
package com.valvaro.hotels.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.valvaro.hotels.fragments.HotelBookingsFragment;
import com.valvaro.hotels.models.HotelBookingMetadata;
import com.valvaro.hotels.models.HotelImageUrlMeta;

import java.util.List;

public class HotelBookingsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private final List<HotelBookingMetadata> bookingMetadata;
    private final HotelImageUrlMeta imageUrlMeta;

    public HotelBookingsPagerAdapter(FragmentManager fm, List<HotelBookingMetadata> bookingMetadata, HotelImageUrlMeta imageUrlMeta) {
        super(fm);
        this.bookingMetadata = bookingMetadata;
        this.imageUrlMeta = imageUrlMeta;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only for a position whose fragment the fragment
        // manager does not already hold, so this builds a fresh page just in that case.
        HotelBookingsFragment bookingsFragment = HotelBookingsFragment.newInstance(
                bookingMetadata.get(position), imageUrlMeta);

        return bookingsFragment;
    }

    @Override
    public int getCount() {
        return bookingMetadata.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return bookingMetadata.get(position).title;
    }
}
