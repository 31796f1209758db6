package com.valvaro.deals_v2.dialogs;

/**
 * A click action that sends the Void click to DealsInvalidLocationDialog.onShowClicked for the
 * captured dialog.
 */
final class DealsInvalidLocationDialogShowAction implements i.d.c_2 {
  private final DealsInvalidLocationDialog dialog;

  private DealsInvalidLocationDialogShowAction(DealsInvalidLocationDialog dialog) {
    this.dialog = dialog;
  }

  public static i.d.c_2 create(DealsInvalidLocationDialog dialog) {
    return new DealsInvalidLocationDialogShowAction(dialog);
  }


  @Override
  public void call(Object o) {
    DealsInvalidLocationDialog.onShowClicked(dialog, (Void) o);
  }
}
