/*
 * Adapts an RxJava Action1 so each emitted event is passed, with the dialog captured at creation,
 * to the discard dialog's static confirm handler.
 */
package com.valvaro.food.fragments;

final class FoodCartDiscardDialogConfirmAction implements rx.functions.Action1 {

  private final FoodCartDiscardDialogFragment dialog;

  private FoodCartDiscardDialogConfirmAction(FoodCartDiscardDialogFragment dialog) {
    this.dialog = dialog;
  }

  public static rx.functions.Action1 create(FoodCartDiscardDialogFragment dialog) {
    return new FoodCartDiscardDialogConfirmAction(dialog);
  }

  @Override
  public void call(Object o) {
    // Null is the only value of type Void, so any non-null item fails this cast with
    // ClassCastException.
    FoodCartDiscardDialogFragment.onConfirmClicked(dialog, (Void) o);
  }
}
