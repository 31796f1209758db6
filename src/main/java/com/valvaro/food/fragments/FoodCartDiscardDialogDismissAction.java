/*
 * Forwards each event from an RxJava stream, together with the fragment captured at creation, to
 * the discard dialog's static dismiss handler.
 */
package com.valvaro.food.fragments;

final class FoodCartDiscardDialogDismissAction implements rx.functions.Action1 {

  private final FoodCartDiscardDialogFragment fragment;

  private FoodCartDiscardDialogDismissAction(FoodCartDiscardDialogFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(FoodCartDiscardDialogFragment fragment) {
    return new FoodCartDiscardDialogDismissAction(fragment);
  }

  @Override
  public void call(Object o) {
    // Any item that is not null fails the cast to Void with a ClassCastException, since null is
    // Void's only value.
    FoodCartDiscardDialogFragment.onDismissClicked(fragment, (Void) o);
  }
}
