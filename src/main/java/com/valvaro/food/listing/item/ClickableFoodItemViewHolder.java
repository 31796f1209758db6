/*
 * Food item row that clears its top margin and turns throttled plus and minus clicks into (true,
 * item) and (false, item) pairs on the shared subject. The subscriptions join the caller's
 * CompositeSubscription, so clearing that container stops them.
 */
package com.valvaro.food.listing.item;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.food.base.RestaurantMenuContract;
import com.valvaro.food.data.FoodRestaurantDetailsData;

public class ClickableFoodItemViewHolder extends FoodItemViewHolderBase {

    public ClickableFoodItemViewHolder(View itemView, rx.subscriptions.CompositeSubscription mCompositeSubscription,
                                       rx.subjects.PublishSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> viewClicked) {
        super(itemView);
        // Requires the view to already carry MarginLayoutParams, as when it is inflated with a
        // parent; otherwise the cast or the field write fails.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        mlp.topMargin = 0;
        // Clicks within 500 ms of the previous one are dropped, so rapid taps do not change the
        // quantity twice.
        mCompositeSubscription.add(ViewObservables.throttledClicks(plusButton, 500)
                .subscribe(ClickablePlusAction.create(this, viewClicked)));
        mCompositeSubscription.add(ViewObservables.throttledClicks(minusButton, 500)
                .subscribe(ClickableMinusAction.create(this, viewClicked)));
    }

    @Override
    public void bindItem(@NonNull FoodRestaurantDetailsData.FoodItem data, RestaurantMenuContract contract, boolean isRecommendedSection) {
        // The item is stored before the base bind so that later plus/minus clicks report the item
        // shown now, not one from an earlier recycled position.
        this.item = data;
        super.bindItem(data, contract, isRecommendedSection);
    }
}
