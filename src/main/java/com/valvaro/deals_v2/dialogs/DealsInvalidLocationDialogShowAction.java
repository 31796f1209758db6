/*
 * Calls DealsInvalidLocationDialog.onShowClicked with the dialog bound at creation each time an Rx
 * stream emits.
 */
package com.valvaro.deals_v2.dialogs;

final class DealsInvalidLocationDialogShowAction implements rx.functions.Action1 {
  private final DealsInvalidLocationDialog dialog;

  private DealsInvalidLocationDialogShowAction(DealsInvalidLocationDialog dialog) {
    this.dialog = dialog;
  }

  public static rx.functions.Action1 create(DealsInvalidLocationDialog dialog) {
    return new DealsInvalidLocationDialogShowAction(dialog);
  }


  @Override
  public void call(Object o) {
    // The Void cast lets only null items through; others throw ClassCastException.
    DealsInvalidLocationDialog.onShowClicked(dialog, (Void) o);
  }
}
