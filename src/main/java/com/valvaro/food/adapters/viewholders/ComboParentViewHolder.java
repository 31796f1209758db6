/*
 * Binds a combo item row in the cart. The inherited bind first sets the title, the veg icon and
 * the counter, and then this class adds the combo price, throttled plus and minus buttons and a
 * nested list of combo sets. Plus and minus taps go through IncrementClickAction and
 * DecrementClickAction, which reach the cart data and item list through the public callback. A
 * selection in the nested list goes through ComboSetSelectAction. Each subscription is added to
 * the adapter's subscription set.
 */
package com.valvaro.food.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.linearlistview.LinearListView;
import com.valvaro.food.R;
import com.valvaro.food.adapter.ComboSetGroupAdapter;
import com.valvaro.food.adapter.FoodCartAdapter;
import com.valvaro.food.base.ListItemBase;
import com.valvaro.food.data.ParentFoodItem;

public class ComboParentViewHolder extends FoodItemViewHolder {

    public LinearListView comboSetList;
    public ImageView plusButton;
    public ImageView minusButton;
    /**
     * Public because the click and selection actions reach the adapter's cartData and items
     * through it.
     */
    public FoodCartAdapter callback;

    public ComboParentViewHolder(View itemView, final FoodCartAdapter callback) {
        super(itemView, callback);
        this.callback = callback;
        plusButton = (ImageView) itemView.findViewById(R.id.food_checkout_plus);
        minusButton = (ImageView) itemView.findViewById(R.id.food_checkout_minus);
        comboSetList = (LinearListView) itemView.findViewById(R.id.food_combo_set_linearlistview);
    }

    @Override
    public void bind(ListItemBase dataObject, int position) {
        // Runs first so the shared title, veg icon and counter are set before the combo-specific
        // views.
        super.bind(dataObject, position);
        bindComboItem((ParentFoodItem) dataObject);
    }

    private void bindComboItem(ParentFoodItem parentFoodItem) {
        priceText.setText(itemView.getContext().getString(R.string.tz_rupees_unicode)
                + parentFoodItem.getComboParentItemPrice());
        // Plus and minus use a throttle window of 500, so rapid repeat taps inside the window
        // produce one cart update.
        callback.subscriptions.add(ViewObservables.throttledClicks(plusButton, 500L).subscribe(IncrementClickAction.create(this)));
        callback.subscriptions.add(ViewObservables.throttledClicks(minusButton, 500L).subscribe(DecrementClickAction.create(this)));
        // With no quantity entries there are no combo sets to show, so the nested list is hidden.
        if (StringUtils.isEmptyList(parentFoodItem.quantityList)) {
            comboSetList.setVisibility(View.GONE);
        } else {
            comboSetList.setVisibility(View.VISIBLE);
            // A fresh adapter and a fresh subject are made on every bind; this holder keeps no
            // reference to that subject.
            ComboSetGroupAdapter comboSetGroupAdapter = new ComboSetGroupAdapter(itemView.getContext(), parentFoodItem.quantityList, rx.subjects.PublishSubject.create());
            comboSetList.setAdapter(comboSetGroupAdapter);
            // The relay's emissions are cast to FoodItem by ComboSetSelectAction, which forwards
            // the choice with this holder's current position.
            callback.subscriptions.add(comboSetGroupAdapter.selectionRelay.subscribe(ComboSetSelectAction.create(this)));
        }
    }
}
