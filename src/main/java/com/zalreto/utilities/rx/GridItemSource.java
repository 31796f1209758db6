/*
 * Exposes the sectioned grid items from GridItemStore as an observable that reads them on
 * subscription. It also maps a company id to the id of the grid item whose companyIds list
 * contains it.
 */
package com.zalreto.utilities.rx;

import android.text.TextUtils;

import com.zalreto.PreferenceStore;
import com.zalreto.data.CabBookingStatus;
import com.zalreto.db.grid.GridItemStore;
import com.zalreto.landing.explore.data.GridItem;
import com.zalreto.utilities.GsonProvider;

import java.util.List;

import rx.Observable;

public class GridItemSource {

    public static Observable<List<GridItem>> loadGridItems() {

        return CallableObservables.fromCallable(GridItemsCallable.getInstance());
    }

    /**
     * Returns null when the stored string is empty or missing (default ""); otherwise returns the
     * parsed booking.
     */
    private static CabBookingStatus loadCurrentCabBooking() {
        String bookingJson = PreferenceStore.getInstance().getString("current_cab_booking_data", "");
        CabBookingStatus cabBookingStatus = null;
        if (!TextUtils.isEmpty(bookingJson)) {
            cabBookingStatus = GsonProvider.getGson().fromJson(bookingJson, CabBookingStatus.class);
        }

        return cabBookingStatus;
    }

    public static int findIdForCompany(int companyId) {
        List<GridItem> gridItems = GridItemStore.getSectionedGridItems();
        for (GridItem gridItem : gridItems) {
            // The first match in list order wins, so if a company id appears in several items, the
            // earliest item's id is returned. Returns -1 when no item matches.
            if (gridItem.companyIds.indexOf(companyId) != -1) {
                return gridItem.id;
            }
        }
        return -1;
    }
}
