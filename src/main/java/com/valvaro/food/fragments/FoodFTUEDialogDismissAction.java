/*
 * Forwards each event from an RxJava stream, with the captured dialog, to FoodFTUEDialog's static
 * dismiss handler.
 */
package com.valvaro.food.fragments;

final class FoodFTUEDialogDismissAction implements rx.functions.Action1 {

  private final FoodFTUEDialog dialog;

  private FoodFTUEDialogDismissAction(FoodFTUEDialog dialog) {
    this.dialog = dialog;
  }

  public static rx.functions.Action1 create(FoodFTUEDialog dialog) {
    return new FoodFTUEDialogDismissAction(dialog);
  }

  @Override
  public void call(Object o) {
    // Any non-null item fails this Void cast.
    FoodFTUEDialog.onDismissClicked(dialog, (Void) o);
  }
}
