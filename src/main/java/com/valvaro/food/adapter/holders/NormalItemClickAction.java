package com.valvaro.food.adapter.holders;

import android.content.Context;

import com.valvaro.food.data.FoodRestaurantListingData;

import rx.functions.Action1;

/**
 * {@link Action1} to handle clicks on a {@link com.valvaro.food.data.FoodRestaurantListingData.NormalRestaurantTypeItem}.
 */
final class NormalItemClickAction implements Action1 {

    /**
     * The {@link RestaurantViewHolder4} that owns this
     */
    private final RestaurantViewHolder4 owner;

    /**
     * The current item which is being clicked
     */
    private final FoodRestaurantListingData.NormalRestaurantTypeItem item;

    /**
     * The position of current item in the dataset
     */
    private final int position;

    /**
     * The context passed along with the click
     */
    private final Context context;

    /**
     * The index of the clicked data entry
     */
    private final int index;

    /**
     * The concrete data object which inflated the visual item view.
     */
    private final FoodRestaurantListingData.NormalRestaurantTypeItem.Data data;

    /**
     * A factory method to create a click handler for the normal food list
     * @param owner The {@link RestaurantViewHolder4} that owns this
     * @param item The current item which is being clicked
     * @param position The position of current item in the dataset
     * @param context The context passed along with the click
     * @param index The index of the clicked data entry
     * @param data The concrete data object which inflated the visual item view.
     * @return A new instance of {@link Action1} to handle click on
     * {@link com.valvaro.food.data.FoodRestaurantListingData.NormalRestaurantTypeItem}
     */
    public static Action1 create(RestaurantViewHolder4 owner,
                                         FoodRestaurantListingData.NormalRestaurantTypeItem item,
                                         int position,
                                         Context context,
                                         int index,
                                         FoodRestaurantListingData.NormalRestaurantTypeItem.Data  data) {
        // Every argument is stored unchanged. No copying or validation is done here.
        return new NormalItemClickAction(owner, item, position, context, index, data);
    }

    /**
     * Private constructor for immutable access
     * @param owner The {@link RestaurantViewHolder4} that owns this
     * @param item The current item which is being clicked
     * @param position The position of current item in the dataset
     * @param context The context passed along with the click
     * @param index The index of the clicked data entry
     * @param data The concrete data object which inflated the visual item view.
     */
    private NormalItemClickAction(RestaurantViewHolder4 owner,
                                  FoodRestaurantListingData.NormalRestaurantTypeItem item,
                                  int position,
                                  Context context,
                                  int index,
                                  FoodRestaurantListingData.NormalRestaurantTypeItem.Data  data) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.context = context;
        this.index = index;
        this.data = data;
    }

    /**
     * Captures all click context at subscription time, so the handler reports the position, index
     * and data that were bound then, even if the holder is later rebound.
     */
    @Override
    public void call(Object aVoid) {
        // The cast requires click streams to emit Void, which is normally null.
        RestaurantViewHolder4.onItemClick(owner, item, position, context, index, data, (Void) aVoid);
    }
}
