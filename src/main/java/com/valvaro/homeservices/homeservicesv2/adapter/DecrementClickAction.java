/*
 * Handles a click on a product row's minus button by moving the model's selected price rule down
 * one step and redrawing the row through the adapter's bindPriceRule. It also swaps the minus and
 * plus icons when the index reaches either end of the price-rule list. The static factory builds
 * one instance for each bound row, holding that row's adapter, model and view holder.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import com.valvaro.resources.AppResources;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel;

final class DecrementClickAction implements rx.functions.Action1 {

  private final ProductAdapter adapter;
  private final ProductModel model;
  private final ProductAdapter.ProductViewHolder holder;

  private DecrementClickAction(ProductAdapter adapter, ProductModel model, ProductAdapter.ProductViewHolder holder) {
    this.adapter = adapter;
    this.model = model;
    this.holder = holder;
  }

  public static rx.functions.Action1 create(ProductAdapter adapter, ProductModel model,
                               ProductAdapter.ProductViewHolder holder) {
    return new DecrementClickAction(adapter, model, holder);
  }

  @Override
  public void call(Object obj) {
    // Index 0 is the lowest rule, so a click there changes nothing in the model and only gives
    // visual feedback.
    if (model.currentIndex > 0) {
      model.currentIndex--;
      // The index must change before this call, because bindPriceRule reads the rule at
      // model.currentIndex.
      adapter.bindPriceRule(holder, model);
      // Stepping off the last index turns plus back on; for example, with four rules, going from
      // index 3 to 2 hits size - 2 and restores the add icon.
      if (model.currentIndex == model.priceRules.size() - 2) {
        holder.plusButton.setImageResource(AppResources.DrawableResources.tz_add_icon);
      }
      if (model.currentIndex == 0) {
        holder.minusButton.setImageResource(AppResources.DrawableResources.tz_food_disabled_minus);
      }
    } else {
      // At the lower bound the quantity view shakes and the minus icon is forced to its disabled
      // image again.
      ViewUtils.shakeView(adapter.context, holder.quantityView, 3);
      holder.minusButton.setImageResource(AppResources.DrawableResources.tz_food_disabled_minus);
    }

  }
}
