/*
 * Listing item holding one bullet text, with item view type 2.
 */
package com.valvaro.outstationv2.mvp.model;

import org.parceler.Parcel;

@Parcel
public class OutstationV2TripDetailsBulletItemData extends ViewTypedListingItem {
    public String bullet;

    @Override
    public int getItemViewType() {
        return 2;
    }
}
