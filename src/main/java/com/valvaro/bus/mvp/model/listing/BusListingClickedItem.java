/*
 * Model for a clicked bus listing entry, holding V1 and V2 bus data plus its position.
 */
package com.valvaro.bus.mvp.model.listing;

import org.parceler.Parcel;

@Parcel
public class BusListingClickedItem {
    public BusListingBusItemData busItemData;
    public BusListingBusItemDataV2 busItemDataV2;
    public int position;
}
