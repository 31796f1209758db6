/*
 * Click callback for a restaurant card's favourite icon, created anew on each bind of
 * RestaurantViewHolder3. It emits the item data together with the holder's adapter position at
 * click time on the adapter's animatedFavouriteClicks. Then it toggles the item's favourite flag
 * in place and asks the adapter to rebind that row.
 */
package com.valvaro.food.adapter.holders;

import com.zalreto.utilities.StringUtils;
import com.valvaro.food.data.FoodRestaurantListingData.AnimatedRestaurantTypeItem;

final class RestaurantFavouriteAction implements rx.functions.Action1 {

  private final RestaurantViewHolder3 holder;
  private final AnimatedRestaurantTypeItem item;
  private final int position;

  private RestaurantFavouriteAction(RestaurantViewHolder3 holder, AnimatedRestaurantTypeItem item, int position) {
    this.holder = holder;
    this.item = item;
    this.position = position;
  }

  public static rx.functions.Action1 create(RestaurantViewHolder3 holder, AnimatedRestaurantTypeItem item, int position) {
    return new RestaurantFavouriteAction(holder, item, position);
  }


  @Override
  public void call(Object o) {
    // Publishes the data and current adapter position before the flag flips, so subscribers see the old
    // favourite value.
    holder.adapter.animatedFavouriteClicks.onNext(new android.support.v4.util.Pair(item.data, holder.getAdapterPosition()));
    // When isOne holds, the flag becomes 0, otherwise 1, so successive clicks alternate.
    if (StringUtils.isOne(item.data.favourite)) {
      item.data.favourite = 0;
    }
    else {
      item.data.favourite = 1;
    }
    // The rebind runs bindDetails again, which picks the heart drawable from the new flag.
    holder.adapter.notifyItemChanged(holder.getAdapterPosition());
  }
}
