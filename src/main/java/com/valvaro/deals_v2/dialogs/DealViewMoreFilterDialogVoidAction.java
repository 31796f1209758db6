/*
 * Routes each item from an Rx stream to DealViewMoreFilterDialog.onCloseClicked for the dialog
 * passed to create.
 */
package com.valvaro.deals_v2.dialogs;

final class DealViewMoreFilterDialogVoidAction implements rx.functions.Action1 {
  private final DealViewMoreFilterDialog dialog;

  private DealViewMoreFilterDialogVoidAction(DealViewMoreFilterDialog dialog) {
    this.dialog = dialog;
  }

  public static rx.functions.Action1 create(DealViewMoreFilterDialog dialog) {
    return new DealViewMoreFilterDialogVoidAction(dialog);
  }


  @Override
  public void call(Object o) {
    // Only null passes the Void cast; other items throw ClassCastException.
    DealViewMoreFilterDialog.onCloseClicked(dialog, (Void) o);
  }
}
