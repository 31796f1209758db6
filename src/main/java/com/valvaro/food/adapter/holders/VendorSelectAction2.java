package com.valvaro.food.adapter.holders;

import com.valvaro.food.data.FoodRestaurantListingData;

import rx.functions.Action1;

/**
 * Forwards a vendor selection click, with the two indices, item and vendor captured at bind time,
 * to RestaurantViewHolder4.onVendorSelected.
 */
final class VendorSelectAction2 implements Action1 {

    /**
     * The reference to the {@link RestaurantViewHolder4} that owns this action
     */
    private final RestaurantViewHolder4 owner;

    /**
     * The first index passed along with the click
     */
    private final int firstIndex;

    /**
     * The second index passed along with the click
     */
    private final int secondIndex;

    /**
     * The reference to the attached data item
     */
    private final FoodRestaurantListingData.NormalRestaurantTypeItem item;

    /**
     * The servicable vendor item from which this click has pulled data from
     */
    private final FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendors;

    /**
     * Factory method which will produce appropriate {@link Action1}.
     * @param owner The reference to the {@link RestaurantViewHolder4} that owns this action
     * @param firstIndex The first index passed along with the click
     * @param secondIndex The second index passed along with the click
     * @param item The reference to the attached data item
     * @param vendors The servicable vendor item from which this click has pulled data from
     * @return produces a new instance of {@link Action1}
     */
    public static Action1 create(RestaurantViewHolder4 owner,
                                                int firstIndex,
                                                int secondIndex,
                                                FoodRestaurantListingData.NormalRestaurantTypeItem item,
                                                FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendors) {
        // The indices are passed through unchecked, and their meaning is decided by
        // onVendorSelected.
        return new VendorSelectAction2(owner, firstIndex, secondIndex, item, vendors);
    }

    /**
     * Private constructor
     * @param owner The reference to the {@link RestaurantViewHolder4} that owns this action
     * @param firstIndex The first index passed along with the click
     * @param secondIndex The second index passed along with the click
     * @param item The reference to the attached data item
     * @param vendors The servicable vendor item from which this click has pulled data from
     */
    private VendorSelectAction2(RestaurantViewHolder4 owner,
                               int firstIndex,
                               int secondIndex,
                               FoodRestaurantListingData.NormalRestaurantTypeItem item,
                               FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendors) {
        this.owner = owner;
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.item = item;
        this.vendors = vendors;
    }

    /**
     * Values are fixed when the action is created. A rebound holder needs a new subscription to
     * report new indices.
     */
    @Override
    public void call(Object aVoid) {
        // The cast requires the stream value to be Void, normally null.
        RestaurantViewHolder4.onVendorSelected(owner, firstIndex, secondIndex, item, vendors, (Void) aVoid);
    }
}
