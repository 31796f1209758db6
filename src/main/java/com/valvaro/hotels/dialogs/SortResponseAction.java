/*
 * Delivers each HotelFilterSortResponseWrapper emitted by a stream to
 * HotelListingSortBottomSheet.handleResponse along with the sheet passed to create, so the sheet
 * receives the response through a named callback object.
 */
package com.valvaro.hotels.dialogs;

import com.valvaro.hotels.models.HotelFilterSortResponseWrapper;

final class SortResponseAction implements rx.functions.Action1<HotelFilterSortResponseWrapper> {

    private final HotelListingSortBottomSheet owner;

    private SortResponseAction(HotelListingSortBottomSheet owner) {
        this.owner = owner;
    }

    public static rx.functions.Action1<HotelFilterSortResponseWrapper> create(HotelListingSortBottomSheet owner) {
        return new SortResponseAction(owner);
    }

    @Override
    public void call(HotelFilterSortResponseWrapper response) {
        HotelListingSortBottomSheet.handleResponse(this.owner, response);
    }
}
