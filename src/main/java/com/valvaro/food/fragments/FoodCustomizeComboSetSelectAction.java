/*
 * Delivers each Pair from an RxJava stream, together with the combo-set fragment given to create,
 * to its static onComboItemSelected handler.
 */
package com.valvaro.food.fragments;

final class FoodCustomizeComboSetSelectAction implements rx.functions.Action1 {

  private final FoodCustomizeComboSetFragment fragment;

  private FoodCustomizeComboSetSelectAction(FoodCustomizeComboSetFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(FoodCustomizeComboSetFragment fragment) {
    return new FoodCustomizeComboSetSelectAction(fragment);
  }

  @Override
  public void call(Object o) {
    // Raw Pair cast; an item of another type throws ClassCastException.
    FoodCustomizeComboSetFragment.onComboItemSelected(fragment, (android.support.v4.util.Pair) o);
  }
}
