/*
 * Turns view clicks into calls on the combo-set parent fragment's static onViewClicked, passing
 * the fragment captured at creation and the clicked view.
 */
package com.valvaro.food.fragments;

import android.view.View;

final class FoodCustomizeComboSetClickListener implements View.OnClickListener {
  private final FoodCustomizeComboSetParentFragment fragment;

  private FoodCustomizeComboSetClickListener(FoodCustomizeComboSetParentFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(FoodCustomizeComboSetParentFragment fragment) {
    return new FoodCustomizeComboSetClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed on, so one listener can serve several views and the handler tells
    // them apart.
    FoodCustomizeComboSetParentFragment.onViewClicked(fragment, view);
  }
}
