/*
 * Click callback bound to one landing adapter and one adjustable kitchen item. create builds it,
 * and call forwards the adapter, the item and the emitted value, cast to Void, to
 * KitchenCardViewHolder.onKitchenCardClick.
 */
package com.valvaro.food.adapter.holders;

import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.data.FoodRestaurantListingData;

final class FoodFavouriteAction implements rx.functions.Action1 {

  private final FoodRestaurantListingData.AdjustableKitchenTypeItem item;
  private final FoodLandingAdapter adapter;


  private FoodFavouriteAction(FoodLandingAdapter adapter, FoodRestaurantListingData.AdjustableKitchenTypeItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  public static rx.functions.Action1 create(FoodLandingAdapter adapter, FoodRestaurantListingData.AdjustableKitchenTypeItem item) {
    return new FoodFavouriteAction(adapter, item);
  }

  @Override
  public void call(Object o) {
    KitchenCardViewHolder.onKitchenCardClick(adapter, item, (Void) o);
  }
}
