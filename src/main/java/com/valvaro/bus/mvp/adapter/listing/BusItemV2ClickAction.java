/*
 * Click handler for BusItemV2ViewHolder rows, working like BusItemClickAction. When the bus's
 * soldOut flag is 0, it puts the row data into the clicked item's busItemDataV2 field, leaving
 * busItemData unset. It adds the holder's adapter position and emits the item on the adapter's
 * itemClicks subject.
 */
package com.valvaro.bus.mvp.adapter.listing;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.mvp.model.listing.BusListingBusItemDataV2;
import com.valvaro.bus.mvp.model.listing.BusListingClickedItem;

import rx.functions.Action1;

final class BusItemV2ClickAction implements Action1 {
    private final BusItemV2ViewHolder viewHolder;
    private final BusListingBusItemDataV2 data;

    private BusItemV2ClickAction(BusItemV2ViewHolder viewHolder,
                                 BusListingBusItemDataV2 data) {
        this.viewHolder = viewHolder;
        this.data = data;
    }

    public static Action1 create(BusItemV2ViewHolder viewHolder, BusListingBusItemDataV2 data) {
        return new BusItemV2ClickAction(viewHolder, data);
    }

    @Override
    public void call(Object object) {
        // Sold-out buses emit no click; a soldOut flag other than 0 means sold out.
        if(data.busItem.soldOut == 0) {
            BusListingClickedItem clickedItem = new BusListingClickedItem();
            // Taken at click time, so the position reflects any move since the row was bound.
            clickedItem.position = viewHolder.getAdapterPosition();
            clickedItem.busItemDataV2 = data;
            viewHolder.host.itemClicks.onNext(clickedItem);
        }
    }
}
