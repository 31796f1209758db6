/*
 * Handles a click on a product row's plus button by moving the model's selected price rule up one
 * step and redrawing the row through the adapter's bindPriceRule. It mirrors the decrement action,
 * swapping icons when the index leaves index 0 or reaches the last rule. The static factory
 * creates one instance for each bound row.
 */
package com.valvaro.homeservices.homeservicesv2.adapter;

import com.valvaro.resources.AppResources;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.homeservices.homeservicesv2.mvp.model.ProductModel;

final class IncrementClickAction implements rx.functions.Action1 {

  private final ProductAdapter adapter;
  private final ProductModel model;
  private final ProductAdapter.ProductViewHolder holder;

  private IncrementClickAction(ProductAdapter adapter, ProductModel model, ProductAdapter.ProductViewHolder holder) {
    this.adapter = adapter;
    this.model = model;
    this.holder = holder;
  }

  public static rx.functions.Action1 create(ProductAdapter adapter, ProductModel model,
                               ProductAdapter.ProductViewHolder holder) {
    return new IncrementClickAction(adapter, model, holder);
  }

  @Override
  public void call(Object obj) {
    // The last valid index is size - 1; for example, with four rules the index can rise to 3 and
    // no further.
    if (model.currentIndex < model.priceRules.size() - 1) {
      model.currentIndex++;
      adapter.bindPriceRule(holder, model);
      // Reaching index 1 means the row just left index 0, so minus goes from its disabled image
      // back to the subtract icon.
      if (model.currentIndex == 1) {
        holder.minusButton.setImageResource(AppResources.DrawableResources.tz_subtract_icon);
      }
      if (model.currentIndex == model.priceRules.size() - 1) {
        holder.plusButton.setImageResource(AppResources.DrawableResources.tz_food_disabled_plus);
      }
    } else {
      // At the upper bound the quantity view shakes and plus is forced to its disabled image.
      ViewUtils.shakeView(adapter.context, holder.quantityView, 3);
      holder.plusButton.setImageResource(AppResources.DrawableResources.tz_food_disabled_plus);
    }
  }
}
