/*
 * Forwards each event from an RxJava stream, with the captured combo-set parent fragment, to its
 * static onComboSetEvent handler.
 */
package com.valvaro.food.fragments;

final class FoodCustomizeComboSetParentAction implements rx.functions.Action1 {

  private final FoodCustomizeComboSetParentFragment fragment;

  private FoodCustomizeComboSetParentAction(FoodCustomizeComboSetParentFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(FoodCustomizeComboSetParentFragment fragment) {
    return new FoodCustomizeComboSetParentAction(fragment);
  }

  @Override
  public void call(Object o) {
    // Only null can be cast to Void; any other item throws ClassCastException.
    FoodCustomizeComboSetParentFragment.onComboSetEvent(fragment, (Void) o);
  }
}
