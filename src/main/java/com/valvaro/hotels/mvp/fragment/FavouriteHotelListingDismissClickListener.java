/*
 * A single shared dialog click listener with no state. It forwards the dialog and the clicked
 * button index to FavouriteHotelListingFragment.lambda$showLocationSettingsDialog$3, and
 * getInstance always returns this same object.
 */
package com.valvaro.hotels.mvp.fragment;

import android.content.DialogInterface;

final class FavouriteHotelListingDismissClickListener implements DialogInterface.OnClickListener {
    private static final FavouriteHotelListingDismissClickListener INSTANCE = new FavouriteHotelListingDismissClickListener();

    private FavouriteHotelListingDismissClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        FavouriteHotelListingFragment.lambda$showLocationSettingsDialog$3(dialogInterface, i);
    }
}
