/*
 * Adds a throttled click handler on top of RestaurantViewHolder3's binding. Each click is logged
 * and, when the item has a servicable vendor, the item is emitted together with its first vendor.
 */
package com.valvaro.food.adapter.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.data.FoodRestaurantListingData;

public class RestaurantCardViewHolder extends RestaurantViewHolder3 {

    public RestaurantCardViewHolder(View itemView, FoodLandingAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(RecyclerView.ViewHolder holder, int position, FoodRestaurantListingData.AnimatedRestaurantTypeItem item) {
        super.bind(holder, position, item);

        // The subscription goes into adapter.requestSubscriptions, so the adapter holds it. With
        // an empty vendor list the click is only logged and nothing is emitted; with vendors [A,
        // B] the emitted pair is (data, A).
        adapter.requestSubscriptions.add(ViewObservables.throttledClicks(parentLayout)
                .subscribe(v -> {
                    adapter.logLocation("food_restaurant_card_clicked");
                    if (!item.data.servicableVendors.isEmpty()) {
                        adapter.animatedRestaurantSubject.onNext(new android.support.v4.util.Pair(item.data, item.data.servicableVendors.get(0)));
                    }
                }));
    }
}
