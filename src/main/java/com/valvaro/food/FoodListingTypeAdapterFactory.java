/*
 * Builds the polymorphic adapter for restaurant listing items: MultiTypeBuilder uses each item's
 * "type" field and the subclass registered for that label. GsonAdapterRegistrar registers the
 * result with Gson.
 */
package com.valvaro.food;

import com.zalreto.utilities.MultiTypeBuilder;
import com.valvaro.food.data.FoodRestaurantListingData;

public class FoodListingTypeAdapterFactory {


    /**
     * Each call builds a new builder. String.valueOf of a literal returns that same string, so the
     * labels are used as written, and "carousel" is the only lower-case one. A new listing type
     * needs a subclass and a registerSubtype line here.
     */
    public MultiTypeBuilder<FoodRestaurantListingData.RestaurantListingItem> create() {
        return MultiTypeBuilder
                .of(FoodRestaurantListingData.RestaurantListingItem.class, "type")
                .registerSubtype(FoodRestaurantListingData.CarouselTypeItem.class, String.valueOf("carousel"))
                .registerSubtype(FoodRestaurantListingData.KitchenTypeItem.class, String.valueOf("KITCHEN"))
                .registerSubtype(FoodRestaurantListingData.ResizableKitchenItemType.class, String.valueOf("KITCHEN_CAROUSEL"))
                .registerSubtype(FoodRestaurantListingData.NormalRestaurantTypeItem.class, String.valueOf("RESTAURANT"))
                .registerSubtype(FoodRestaurantListingData.AnimatedRestaurantTypeItem.class, String.valueOf("RESTAURANT_SWIPE_VIEW"))
                .registerSubtype(FoodRestaurantListingData.AdjustableKitchenItemList.class, String.valueOf("ADJUSTABLE_KITCHEN"));
    }
}
