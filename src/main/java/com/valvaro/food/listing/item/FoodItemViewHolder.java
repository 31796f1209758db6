/*
 * Standard food item row. The constructor subscribes throttled plus and minus clicks, which emit
 * (true, item) and (false, item) on the shared subject, into the caller's CompositeSubscription.
 * bindItem records which item those clicks refer to before the base fills in the views.
 */
package com.valvaro.food.listing.item;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.view.View;

import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.base.RestaurantMenuContract;
import com.valvaro.food.data.FoodRestaurantDetailsData;

public class FoodItemViewHolder extends FoodItemViewHolderBase {

    public FoodItemViewHolder(View itemView, rx.subscriptions.CompositeSubscription mCompositeSubscription,
                              rx.subjects.PublishSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> viewClicked) {
        super(itemView);

        // A 500 ms throttle drops repeat taps, so one burst of tapping sends one event per window.
        mCompositeSubscription.add(ViewObservables.throttledClicks(plusButton, 500)
                .subscribe(PlusClickAction.create(this, viewClicked)));
        mCompositeSubscription.add(ViewObservables.throttledClicks(minusButton, 500)
                .subscribe(MinusClickAction.create(this, viewClicked)));
    }

    @Override
    public void bindItem(@NonNull FoodRestaurantDetailsData.FoodItem data, RestaurantMenuContract contract, boolean isRecommendedSection) {
        // Setting the item first means click actions, which read holder.item when a click arrives,
        // always name the item currently shown.
        this.item = data;
        super.bindItem(data, contract, isRecommendedSection);
    }

}
