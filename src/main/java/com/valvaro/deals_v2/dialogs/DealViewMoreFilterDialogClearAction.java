/*
 * Routes each item from an Rx stream to DealViewMoreFilterDialog.onClearClicked for the bound
 * dialog.
 */
package com.valvaro.deals_v2.dialogs;

final class DealViewMoreFilterDialogClearAction implements rx.functions.Action1 {
  private final DealViewMoreFilterDialog dialog;

  private DealViewMoreFilterDialogClearAction(DealViewMoreFilterDialog dialog) {
    this.dialog = dialog;
  }

  public static rx.functions.Action1 create(DealViewMoreFilterDialog dialog) {
    return new DealViewMoreFilterDialogClearAction(dialog);
  }


  @Override
  public void call(Object o) {
    // Items are cast to Void, so only null passes; anything else throws ClassCastException.
    DealViewMoreFilterDialog.onClearClicked(dialog, (Void) o);
  }
}
