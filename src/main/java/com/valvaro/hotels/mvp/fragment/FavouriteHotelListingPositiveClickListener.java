/*
 * Dialog click listener bound to one FavouriteHotelListingFragment. On each click it passes that
 * fragment, the DialogInterface and the clicked button index to
 * FavouriteHotelListingFragment.lambda$showLocationSettingsDialog$2.
 */
package com.valvaro.hotels.mvp.fragment;

import android.content.DialogInterface;

final class FavouriteHotelListingPositiveClickListener implements DialogInterface.OnClickListener {
    /**
     * Captured by create; the listener keeps this reference for as long as the dialog holds the
     * listener.
     */
    private final FavouriteHotelListingFragment fragment;

    private FavouriteHotelListingPositiveClickListener(FavouriteHotelListingFragment favouriteHotelListingFragment) {
        this.fragment = favouriteHotelListingFragment;
    }

    public static DialogInterface.OnClickListener create(FavouriteHotelListingFragment favouriteHotelListingFragment) {
        return new FavouriteHotelListingPositiveClickListener(favouriteHotelListingFragment);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        FavouriteHotelListingFragment.lambda$showLocationSettingsDialog$2(this.fragment, dialogInterface, i);
    }
}
