/*
 * Abstract base for food list rows. The constructor looks up the title, offer and plus/minus views
 * once and creates an item-click subject; subclasses supply bind and decide what the row shows.
 */
package com.valvaro.food.adapters.viewholders;

import android.support.v4.util.Pair;
import android.view.View;

import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodCartAdapter;
import com.valvaro.food.base.ListItemBase;
import com.valvaro.food.data.FoodRestaurantDetailsData;

public abstract class FoodListItemViewHolderBase extends BaseFoodViewHolder<ListItemBase> {

    protected TextView titleView;
    protected View offerParent;
    protected View plusMinusParent;
    protected View plusButton;
    protected View minusButton;

    /**
     * Emits pairs of a flag and a food item. It is created anew in each holder's constructor, so
     * subscribers must attach to this holder's own instance, and, being a PublishSubject, it only
     * delivers values emitted after they subscribe.
     */
    public rx.subjects.PublishSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> itemClicks;

    public FoodListItemViewHolderBase(View v, FoodCartAdapter cartAdapter) {
        super(v, cartAdapter);
        titleView = (TextView) v.findViewById(R.id.title);
        offerParent = v.findViewById(R.id.food_item_offer_parent);
        plusMinusParent = v.findViewById(R.id.food_plus_minus_view_parent);
        plusButton = v.findViewById(R.id.food_checkout_plus);
        minusButton = v.findViewById(R.id.food_checkout_minus);
        itemClicks = rx.subjects.PublishSubject.create();
    }

}
