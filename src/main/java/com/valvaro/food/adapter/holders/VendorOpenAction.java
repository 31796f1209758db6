package com.valvaro.food.adapter.holders;

import com.valvaro.food.data.FoodRestaurantListingData;

import rx.functions.Action1;

/**
 * Action to handle open taps on a servicable vendor
 */
final class VendorOpenAction implements Action1 {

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
        // The indices and references are stored as given. Their checks and meaning belong to
        // onVendorOpenClick.
        return new VendorOpenAction(owner, firstIndex, secondIndex, item, vendors);
    }

    /**
     * Private constructor
     * @param owner The reference to the {@link RestaurantViewHolder4} that owns this action
     * @param firstIndex The first index passed along with the click
     * @param secondIndex The second index passed along with the click
     * @param item The reference to the attached data item
     * @param vendors The servicable vendor item from which this click has pulled data from
     */
    private VendorOpenAction(RestaurantViewHolder4 owner,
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
     * Values are captured when the subscription is made, so later rebinding does not change what
     * this tap reports.
     */
    @Override
    public void call(Object aVoid) {
        // The cast requires a Void emission, normally null.
        RestaurantViewHolder4.onVendorOpenClick(owner, firstIndex, secondIndex, item, vendors, (Void) aVoid);
    }
}
