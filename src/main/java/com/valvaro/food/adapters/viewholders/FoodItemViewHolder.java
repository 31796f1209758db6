/*
 * Shared binding for cart item rows: it sets the title, the unit count and a veg or non-veg icon
 * from a ParentFoodItem. Subclasses call this bind first and then fill priceText and their own
 * buttons, since priceText is looked up here but not set. Binding casts the list item to
 * ParentFoodItem, so any other type throws.
 */
package com.valvaro.food.adapters.viewholders;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodCartAdapter;
import com.valvaro.food.base.ListItemBase;
import com.valvaro.food.data.ParentFoodItem;

public class FoodItemViewHolder extends BaseFoodViewHolder<ListItemBase> {

    public ImageView vegIcon;
    public TextView titleText;
    public TextView checkoutCounter;
    public TextView priceText;

    public FoodItemViewHolder(View itemView, FoodCartAdapter callback) {
        super(itemView, callback);
        vegIcon = (ImageView) itemView.findViewById(R.id.food_item_veg_icon);
        titleText = (TextView) itemView.findViewById(R.id.food_item_title);
        checkoutCounter = (TextView) itemView.findViewById(R.id.food_checkout_counter);
        priceText = (TextView) itemView.findViewById(R.id.food_item_price);
    }

    @Override
    public void bind(ListItemBase object, int position) {
        bindParentItem((ParentFoodItem) object);
    }

    public void bindParentItem(ParentFoodItem parentFoodItem) {
        titleText.setText(parentFoodItem.baseItem.title);
        // The counter is the number of entries in quantityList, so three entries show "3".
        checkoutCounter.setText(String.valueOf(parentFoodItem.quantityList.size()));
        // A null isVeg hides the icon, 1 selects the veg drawable and 0 selects the non-veg
        // drawable.
        if (StringUtils.isNotNull(parentFoodItem.baseItem.isVeg)) {
            // The icon is made visible before the value is checked, which undoes a hide left by an
            // earlier bind of a recycled holder.
            ViewUtils.setVisibility(vegIcon, View.VISIBLE);
            if (parentFoodItem.baseItem.isVeg == 1) {
                vegIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.tz_veg_icon));
            } else if (parentFoodItem.baseItem.isVeg == 0) {
                vegIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.tz_non_veg_icon));
            } else {
                // Any other value hides the icon; a later bind with 1 or 0 shows it again.
                ViewUtils.setVisibility(vegIcon, View.GONE);
            }
        } else {
            ViewUtils.setVisibility(vegIcon, View.GONE);
        }
    }
}
