/*
 * Calls DealsInvalidLocationDialog.onDismissClicked with the dialog bound at creation each time an
 * Rx stream emits.
 */
package com.valvaro.deals_v2.dialogs;

final class DealsInvalidLocationDialogDismissAction implements rx.functions.Action1 {
  private final DealsInvalidLocationDialog dialog;

  private DealsInvalidLocationDialogDismissAction(DealsInvalidLocationDialog dialog) {
    this.dialog = dialog;
  }

  public static rx.functions.Action1 create(DealsInvalidLocationDialog dialog) {
    return new DealsInvalidLocationDialogDismissAction(dialog);
  }


  @Override
  public void call(Object o) {
    // The Void cast lets only null items through; others throw ClassCastException.
    DealsInvalidLocationDialog.onDismissClicked(dialog, (Void) o);
  }
}
