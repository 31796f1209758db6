/*
 * Delivers each String from an Rx stream to DealViewMoreFilterDialog.onFilterTag, together with
 * the dialog captured when create built this action.
 */
package com.valvaro.deals_v2.dialogs;

final class DealViewMoreFilterDialogStringAction implements rx.functions.Action1 {
  private final DealViewMoreFilterDialog dialog;

  private DealViewMoreFilterDialogStringAction(DealViewMoreFilterDialog dialog) {
    this.dialog = dialog;
  }

  public static rx.functions.Action1 create(DealViewMoreFilterDialog dialog) {
    return new DealViewMoreFilterDialogStringAction(dialog);
  }


  @Override
  public void call(Object o) {
    // A non-String item throws ClassCastException.
    DealViewMoreFilterDialog.onFilterTag(dialog, (String) o);
  }
}
