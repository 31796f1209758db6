/*
 * Click listener that forwards each click, with its view, to HotelRoomSelectorFragment.handleClick
 * for the captured fragment.
 */
package com.valvaro.hotels.fragments;

import android.view.View;

final class HotelRoomSelectorClickListener implements View.OnClickListener {

    private final HotelRoomSelectorFragment fragment;

    private HotelRoomSelectorClickListener(HotelRoomSelectorFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(HotelRoomSelectorFragment fragment) {
        return new HotelRoomSelectorClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        // Each create call makes a new listener tied to the fragment given at that time.
        HotelRoomSelectorFragment.handleClick(fragment, view);
    }
}
