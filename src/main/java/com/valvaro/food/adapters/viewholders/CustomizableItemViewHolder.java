/*
 * Binds a cart row for a customizable item, with its price, throttled plus, minus and customize
 * buttons, a preorder note and a list of applied customizations. The FoodCart singleton's
 * item-level flag chooses how customizations show. Without that flag, only the first unit's text
 * is shown. With it, every unit whose customization string is not blank gets a numbered line. Plus
 * and minus go through IncrementItemAction and DecrementItemAction, which look the item up by
 * adapter position. Customize goes through CustomizeClickAction and CustomizationListAction, which
 * load the cart entries for the base item id and push them to the adapter's cartData.
 */
package com.valvaro.food.adapters.viewholders;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodCartAdapter;
import com.valvaro.food.base.ListItemBase;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodRestaurantDetailsData;
import com.valvaro.food.data.ParentFoodItem;

import java.util.List;

public class CustomizableItemViewHolder extends FoodItemViewHolder {

    public LinearLayout appliedCustomizationLayout;
    public ImageView plusButton;
    public ImageView minusButton;
    public TextView customizeButton;
    public TextView preorderText;

    /**
     * Public because the click actions reach cartData and items through it.
     */
    public FoodCartAdapter cartAdapter;

    public CustomizableItemViewHolder(View itemView, FoodCartAdapter adapter) {
        super(itemView, adapter);
        this.cartAdapter = adapter;
        plusButton = (ImageView) itemView.findViewById(R.id.food_checkout_plus);
        minusButton = (ImageView) itemView.findViewById(R.id.food_checkout_minus);
        customizeButton = (TextView) itemView.findViewById(R.id.customize_btn);
        appliedCustomizationLayout = (LinearLayout) itemView.findViewById(R.id.applied_customization_view);
        preorderText = (TextView) itemView.findViewById(R.id.food_item_preorder_tv);
    }

    @Override
    public void bind(ListItemBase object, int position) {
        // Runs first so the title, veg icon and counter are set before the price and buttons.
        super.bind(object, position);
        bindItem((ParentFoodItem) object);
    }

    private void bindCustomization(ParentFoodItem parentFoodItem) {
        // The button is hidden and old views are removed first, so a recycled holder shows nothing
        // left over from its previous item.
        ViewUtils.hide(customizeButton);
        appliedCustomizationLayout.removeAllViews();
        // This cart-wide flag picks between one summary text and one numbered line per unit.
        if (!FoodCart.getInstance().hasItemLevelCustomization()) {
            // In summary mode, the button and the text appear only when the base item has a
            // customization.
            if (!parentFoodItem.baseItem.isCustomizationNull()) {
                ViewUtils.show(customizeButton);
                addCustomizationView(parentFoodItem.getFirstItem());
            }
        } else {
            // In per-unit mode, the button is shown as soon as any unit has a customization.
            addCustomizationViews(parentFoodItem.getQuantityList());
        }
    }

    /**
     * A null item adds nothing; otherwise the text is built as two lines ellipsized at the end,
     * gray, at 13sp, and it is added only when the item has a customization.
     */
    private void addCustomizationView(FoodRestaurantDetailsData.FoodItem foodItem) {
        if (foodItem != null) {
            TextView textView = new TextView(itemView.getContext());
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray_dark));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            if (!foodItem.isCustomizationNull()) {
                textView.setText(foodItem.getCustomizationString());
                appliedCustomizationLayout.addView(textView);
            }
        }
    }

    private void addCustomizationViews(List<FoodRestaurantDetailsData.FoodItem> foodItemList) {
        // Numbering uses the unit's index in the list plus one, so units without customization
        // leave gaps; if only units 0 and 2 are customized, the lines read 1 and 3.
        for (int i = 0; i < foodItemList.size(); i++) {
            FoodRestaurantDetailsData.FoodItem foodItem = foodItemList.get(i);
            if (!foodItem.isCustomizationNull()) {
                // The button is shown even if the customization string later turns out to be
                // blank.
                ViewUtils.show(customizeButton);
                String customization = foodItem.getCustomizationString();
                if (!StringUtils.isBlank(customization)) {
                    // Inflating with a null parent means the layout's root layout_ attributes are
                    // not applied from a parent.
                    View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.tz_food_cart_customize_individual_item, null);
                    TextView textView = (TextView) view.findViewById(R.id.food_cart_customize_individual_text);
                    textView.setText(customization);
                    TextView countText = (TextView) view.findViewById(R.id.food_cart_customize_individual_count);
                    // The line-number format string receives the 1-based unit number.
                    countText.setText(String.format(itemView.getContext().getString(R.string.tz_food_linenumber_string), i + 1));
                    appliedCustomizationLayout.addView(view);
                }
            }
        }
    }

    private void bindItem(ParentFoodItem parentFoodItem) {
        priceText.setText(itemView.getContext().getString(R.string.tz_rupees_unicode)
                + parentFoodItem.getParentItemPrice());
        // Plus and minus use a throttle window of 500, while customize below uses a longer window
        // of 2000.
        cartAdapter.subscriptions.add(ViewObservables.throttledClicks(plusButton, 500L).subscribe(IncrementItemAction.create(this)));
        cartAdapter.subscriptions.add(ViewObservables.throttledClicks(minusButton, 500L).subscribe(DecrementItemAction.create(this)));
        // Unlike plus and minus, the customize action captures this bind's ParentFoodItem instead
        // of looking it up by position at click time.
        cartAdapter.subscriptions.add(ViewObservables.throttledClicks(customizeButton, 2000L).subscribe(CustomizeClickAction.create(this, parentFoodItem)));

        FoodRestaurantDetailsData.FoodItem foodItem = parentFoodItem.getFirstItem();
        // Any non-null isPreorder shows the note whatever its value, and a blank preorderMsg falls
        // back to the default preorder string.
        if (StringUtils.isNotNull(foodItem.isPreorder)) {
            ViewUtils.show(preorderText);
            preorderText.setText(StringUtils.defaultIfBlank(foodItem.preorderMsg, itemView.getContext().getString(R.string.tz_food_preorder_default)));
        } else {
            ViewUtils.hide(preorderText);
        }
        // Customizations are bound last, after the buttons and the preorder note.
        bindCustomization(parentFoodItem);
    }
}
