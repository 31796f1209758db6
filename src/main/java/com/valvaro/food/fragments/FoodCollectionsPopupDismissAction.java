/*
 * Forwards each event from an RxJava stream, with the captured popup fragment, to the popup's
 * static dismiss handler.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsPopupDismissAction implements rx.functions.Action1 {

  private final FoodCollectionsPopupFragment fragment;

  private FoodCollectionsPopupDismissAction(FoodCollectionsPopupFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(FoodCollectionsPopupFragment fragment) {
    return new FoodCollectionsPopupDismissAction(fragment);
  }

  @Override
  public void call(Object o) {
    // Void has null as its only value, so any non-null item fails this cast.
    FoodCollectionsPopupFragment.onDismissClicked(fragment, (Void) o);
  }
}
