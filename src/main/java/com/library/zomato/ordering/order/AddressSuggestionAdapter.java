/*
 * Builds list rows for dishes held in a filterable list, drawing each dish's name, diet marker,
 * price, extra text, cart quantity and add button. Each add button gets a click listener chosen by
 * the restaurant's open state and the dish's variants. Rows come from filteredItems, which starts
 * as a copy of the given list and is what the lazily made ItemFilter works on, while allItems
 * keeps the full set. Styling reads state on the DeliveryMenuActivity: its inflater, screen width,
 * menu info, open flag and animation helper. The showIconSpace flag carries over between getView
 * calls, so row order affects later rows.
 */
package com.library.zomato.ordering.order;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Dish;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.ArrayList;

class AddressSuggestionAdapter extends ArrayAdapter<Dish> {

    final DeliveryMenuActivity activity;
    /**
     * Starts false and becomes true once any row with a diet marker is drawn; nothing here resets
     * it, so every later unmarked row keeps an invisible icon slot.
     */
    boolean showIconSpace = false;
    public ArrayList<Dish> allItems;
    /**
     * getCount and getView read only this list, so it decides which dishes appear.
     */
    public ArrayList<Dish> filteredItems;
    private Filter filter;

    @SuppressWarnings("unchecked")
    public AddressSuggestionAdapter(DeliveryMenuActivity activity,
                                    Context context,
                                    int resource,
                                    ArrayList items) {
        super(context, resource, items);
        this.activity = activity;
        this.allItems = items;
        // ArrayList.clone is shallow: both lists share the Dish objects, so quantity changes show
        // in both, but removing entries from filteredItems leaves allItems whole.
        this.filteredItems = (ArrayList<Dish>) items.clone();

    }

    @Override
    public int getCount() {
        // A null filtered list reports zero rows instead of failing.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView;
        Dish dish = (filteredItems.get(position));
        // A null dish, a missing or blank name, or a price of zero or less gets an empty View
        // instead of a full row.
        if (dish != null
                && (dish.getName() != null && dish.getName().trim().length() > 0 && dish
                .getOriginalPrice() > 0)) {
            // Recycled views are reused only when they hold the item container; the bare
            // placeholder Views lack it and force a fresh inflate.
            if (view != null
                    && view.findViewById(R.id.delivery_menu_item_container) != null) {
                rowView = view;
            } else {
                rowView = activity.inflater
                        .inflate(R.layout.ordering_delivery_menu_item_snippet, parent, false);
            }

            // The group separator in the shared row layout is hidden for every row this adapter
            // draws.
            rowView.findViewById(R.id.delivery_menu_item_group_seperator).setVisibility(View.GONE);

            TextView itemName = (TextView) rowView
                    .findViewById(R.id.delivery_menu_item_name);

            TextView itemPrice = (TextView) rowView
                    .findViewById(R.id.delivery_menu_item_price);

            TextView itemDescription = (TextView) rowView
                    .findViewById(R.id.delivery_menu_item_description);

            TextView addItem = (TextView) rowView
                    .findViewById(R.id.delivery_menu_item_add_new);

            TextView quantity = (TextView) rowView
                    .findViewById(R.id.delivery_menu_item_quantity);

            ((RelativeLayout.LayoutParams) addItem.getLayoutParams()).topMargin = activity.screenWidth / 30;

            ((RelativeLayout.LayoutParams) addItem.getLayoutParams()).rightMargin = activity.screenWidth / 30;

            // Spacing scales with screen width: on a 1080 px wide screen the add button margins
            // set above are 36 px (1080/30) and this padding is 27 px (1080/40).
            itemName.setPadding(0, activity.screenWidth / 40, activity.screenWidth / 40, 0);

            boolean isVeg = false;
            SpannableStringBuilder itemNameText = new SpannableStringBuilder(
                    dish.getName());

            if (dish.getDescription() != null
                    && dish.getDescription().trim().length() > 0) {

                // The description is read as comma-separated codes. The first part exactly equal
                // to 1 colours the marker green, and the first equal to 2 colours it red. Scanning
                // stops at that match, so 5,2,1 gives red. Parts are not trimmed, so " 1" does not
                // match.
                String[] vegParts = dish.getDescription().split(",");

                if (vegParts != null) {

                    outermost:
                    for (String part : vegParts) {
                        if (part.equals("1")) {
                            ((TextView) rowView
                                    .findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon))
                                    .setTextColor(activity.getResources()
                                            .getColor(R.color.color_green_veg));
                            // isVeg only records that a marker code was found; it is set for green
                            // and red alike.
                            isVeg = true;
                            break outermost;
                        } else if (part.equals("2")) {
                            ((TextView) rowView
                                    .findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon))
                                    .setTextColor(activity.getResources()
                                            .getColor(R.color.color_red_non_veg));
                            isVeg = true;
                            break outermost;
                        }
                    }
                }
            }

            // The marker slot is visible with padding, invisible but still taking space once
            // showIconSpace is set, or gone.
            if (isVeg) {
                rowView.findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon)
                        .setVisibility(View.VISIBLE);
                rowView.findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon)
                        .setPadding(0, activity.screenWidth / 40,
                                activity.screenWidth / 40, 0);
                showIconSpace = true;
            } else if (showIconSpace) {
                rowView.findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon)
                        .setVisibility(View.INVISIBLE);
                rowView.findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon)
                        .setPadding(0, 0, activity.screenWidth / 40, 0);
            } else {
                rowView.findViewById(R.id.delivery_menu_item_name_veg_or_non_veg_icon)
                        .setVisibility(View.GONE);
            }

            itemName.setText(itemNameText);

            // A tax amount above the original price switches to the onwards wording in dark grey;
            // price 100 with tax 120 shows 100 with that wording.
            if (dish.getTaxAmount() > dish.getOriginalPrice()) {
                itemPrice
                        .setText(activity.getResources()
                                .getString(
                                        R.string.price_onwards,
                                        OrderUtils.formatPrice(
                                                activity.deliveryMenuInfo
                                                        .getCurrency(),
                                                dish.getOriginalPrice(),
                                                activity.deliveryMenuInfo
                                                        .getCurrencySuffix())));
                itemPrice.setTextColor(activity.getResources().getColor(
                        R.color.color_dark_grey));

            } else {
                itemPrice
                        .setText(OrderUtils.formatPrice(
                                activity.deliveryMenuInfo
                                        .getCurrency(),
                                dish.getOriginalPrice(),
                                activity.deliveryMenuInfo
                                        .getCurrencySuffix()));
            }

            // The text under the name comes from getImageUrl and is hidden when that value is null
            // or blank.
            if (dish.getImageUrl() != null
                    && dish.getImageUrl().trim().length() > 0) {
                itemDescription.setText(dish.getImageUrl());
                itemDescription.setVisibility(View.VISIBLE);
            } else {
                itemDescription.setVisibility(View.GONE);
            }

            if (dish.getQuantity() > 0) {
                // Flash only when this recycled view last showed the same dish (tag equals rank)
                // and the shown text, read as an integer, differs from the new quantity, so reuse
                // for another dish does not flash.
                if (quantity.getText().toString().trim().length() > 0
                        && Integer.parseInt(quantity.getText()
                        .toString()) != dish.getQuantity()
                        && quantity.getTag(R.id.item_id_for_view) != null
                        && (int) quantity.getTag(R.id.item_id_for_view) == dish.getRank()) {
                    activity.animationHelper.highlight(quantity);
                }
                quantity.setText(activity.getResources().getString(R.string.n_in_cart, dish.getQuantity()));
                quantity.setVisibility(View.VISIBLE);
            } else {
                quantity.setVisibility(View.INVISIBLE);
            }
            // The rank tag is written on every draw so the next redraw can tell whether the view
            // still holds this dish.
            quantity.setTag(R.id.item_id_for_view, dish.getRank());

            // When open, a dish already in the cart gets a filled green button with white text;
            // otherwise the button is bordered green.
            if (activity.isRestaurantOpen) {
                if (dish.getQuantity() > 0) {
                    addItem.setTextColor(activity.getResources().getColor(R.color.color_original_white));
                    addItem.setBackgroundResource(R.drawable.ordersdk_additem_round_corner_fill_green);
                } else {
                    addItem.setTextColor(activity.getResources().getColorStateList(R.color.zcolor_text_add_item));
                    addItem.setBackgroundResource(R.drawable.ordersdk_additem_round_corner_borders_green);
                }
                // With variants, the customization label shows and both button and row taps go to
                // item selection; without them, the button gets an increment listener and the row
                // ignores taps.
                if (dish.getVariants() != null
                        && !dish.getVariants().isEmpty()) {
                    rowView.findViewById(R.id.delivery_menu_item_customization)
                            .setVisibility(View.VISIBLE);
                    rowView.findViewById(R.id.delivery_menu_item_customization)
                            .setPadding(0, activity.screenWidth / 160, 0, 0);
                    rowView.setClickable(true);
                    addItem.setOnClickListener(new ItemSelectionClickListener(this,dish));
                    rowView.setOnClickListener(new PerformClickListener(this,addItem));
                } else {
                    rowView.findViewById(R.id.delivery_menu_item_customization)
                            .setVisibility(View.GONE);
                    rowView.setClickable(false);
                    addItem.setOnClickListener(new IncrementClickListener(this,dish));
                }
            } else {
                // Closed restaurant: a grey button whose tap opens the closed dialog, whatever the
                // dish.
                addItem.setTextColor(activity.getResources().getColor(R.color.color_dark_grey));
                addItem.setBackgroundResource(R.drawable.ordersdk_additem_round_corner_borders_grey);
                rowView.setClickable(false);
                addItem.setOnClickListener(new ClosedItemDialogListener(this));
            }
        } else {
            rowView = new View(activity);
        }
        return rowView;
    }

    @Override
    public Filter getFilter() {
        // Built on the first request and reused by later calls.
        if (filter == null) {
            filter = new ItemFilter(this);
        }
        return filter;
    }
}
