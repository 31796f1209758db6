/*
 * Food item row that keeps all of FoodItemViewHolder's click wiring and binding. It also looks up
 * a category name view after the parent constructor has subscribed the plus and minus buttons.
 */
package com.valvaro.food.listing.item;

import android.support.v4.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.valvaro.food.R;
import com.valvaro.food.data.FoodRestaurantDetailsData;

public class FoodItemCategoryViewHolder extends FoodItemViewHolder {

    private TextView categoryNameView;

    public FoodItemCategoryViewHolder(View itemView, rx.subscriptions.CompositeSubscription mCompositeSubscription, rx.subjects.PublishSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> viewClicked) {
        super(itemView, mCompositeSubscription, viewClicked);
        categoryNameView = (TextView) itemView.findViewById(R.id.food_item_category_name);
    }
}
