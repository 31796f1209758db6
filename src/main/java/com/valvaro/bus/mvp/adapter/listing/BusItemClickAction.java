/*
 * Click handler that BusItemViewHolder subscribes to its row's throttled clicks. When the bus's
 * soldOut flag is 0, it wraps the row data and the holder's adapter position in a
 * BusListingClickedItem. It then pushes that item onto the adapter's itemClicks subject.
 */
package com.valvaro.bus.mvp.adapter.listing;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.mvp.model.listing.BusListingBusItemData;
import com.valvaro.bus.mvp.model.listing.BusListingClickedItem;

import rx.functions.Action1;

final class BusItemClickAction implements Action1 {
    private final BusItemViewHolder busItemViewHolder;
    private final BusListingBusItemData data;

    private BusItemClickAction(BusItemViewHolder busItemViewHolder,
                               BusListingBusItemData data) {
        this.busItemViewHolder = busItemViewHolder;
        this.data = data;
    }

    public static Action1 create(BusItemViewHolder viewHolder, BusListingBusItemData data) {
        return new BusItemClickAction(viewHolder, data);
    }

    @Override
    public void call(Object object) {
        // Clicks on sold-out buses are dropped here; a soldOut flag other than 0 means the
        // bus is sold out.
        if(data.busItem.soldOut == 0) {
            BusListingClickedItem clickedItem = new BusListingClickedItem();
            // Read when the click arrives, not when the row was bound, so a row that has moved
            // since binding reports where it is now.
            clickedItem.position = busItemViewHolder.getAdapterPosition();
            clickedItem.busItemData = data;
            busItemViewHolder.host.itemClicks.onNext(clickedItem);
        }
    }
}
