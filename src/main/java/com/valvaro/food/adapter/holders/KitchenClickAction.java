/*
 * Handles a throttled click on a kitchen card and is created in KitchenViewHolder.bind. It records
 * the click source, emits the card data on the adapter's kitchenSubject, and logs a location
 * event. When the clicked card sits at the adapter's expanded position and the stored preference
 * flag is still unset, the click first sets that flag and stops the blinking dot. After that,
 * later binds no longer start the dot.
 */
package com.valvaro.food.adapter.holders;

import com.zalreto.PreferenceStore;
import com.valvaro.food.data.FoodRestaurantListingData.KitchenTypeItem.Data;

final class KitchenClickAction implements rx.functions.Action1 {

  private final Data data;
  private final KitchenViewHolder holder;
  private final KitchenViewHolder blinkHolder;
  private final int position;

  private KitchenClickAction(KitchenViewHolder holder, Data data, int position, KitchenViewHolder blinkHolder) {
    this.holder = holder;
    this.data = data;
    this.position = position;
    this.blinkHolder = blinkHolder;
  }

  public static rx.functions.Action1 create(KitchenViewHolder holder, Data data, int position, KitchenViewHolder blinkHolder) {
    return new KitchenClickAction(holder, data, position, blinkHolder);
  }

  @Override
  public void call(Object o) {
    holder.adapter.trackKitchenClick(data.foodOrderSource);
    if (position == holder.adapter.expandedPosition && !PreferenceStore.getInstance()
      .getBoolean("food_is_kitchen_rbd_shown", false)) {
      PreferenceStore.getInstance().putBoolean("food_is_kitchen_rbd_shown", true);
      blinkHolder.stopBlinking();
    }
    holder.adapter.kitchenSubject.onNext(data);
    holder.adapter.logLocation("food_kitchen_card_clicked");
  }
}
