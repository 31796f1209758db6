/*
 * Turns an Rx click event into a favourite toggle on the card holder it was created with. The
 * event value itself is ignored.
 */
package com.valvaro.hotels.view;

import rx.functions.Action1;

final class FavouriteClickAction implements Action1 {
    private final HotelListingCardViewHolder holder;

    private FavouriteClickAction(HotelListingCardViewHolder holder) {
        this.holder = holder;
    }

    public static Action1 create(HotelListingCardViewHolder holder) {
        return new FavouriteClickAction(holder);
    }

    @Override
    public void call(Object o) {
        holder.toggleFavourite();
    }
}
